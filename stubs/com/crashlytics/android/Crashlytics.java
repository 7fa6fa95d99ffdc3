// Stand-in for Crashlytics (Fabric), a remote crash-reporting service not reachable here.
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics kit (crash reporting is a remote service; Fabric's repository is
 * not reachable). It starts its core kit, which logs what would have been reported.
 */
public class Crashlytics extends Kit {
    private final CrashlyticsCore core;
    private final Answers answers;

    private Crashlytics(CrashlyticsCore core, Answers answers) {
        this.core = core;
        this.answers = answers;
    }

    public static void logException(Throwable throwable) {
        CrashlyticsCore.getInstance().logException(throwable);
    }

    /** Starts the core and Answers kits it was built with. */
    @Override
    public void onStart(Fabric fabric) {
        core.onStart(fabric);
        answers.onStart(fabric);
    }

    public static class Builder {
        private CrashlyticsCore core;
        private Answers answers;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Builder answers(Answers answers) {
            this.answers = answers;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build(),
                    answers != null ? answers : new Answers());
        }
    }
}
