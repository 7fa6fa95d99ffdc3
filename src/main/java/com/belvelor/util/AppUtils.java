/*
 * Sets up Fabric crash reporting with a Crashlytics kit that bundles Answers. The debug flag both
 * disables the Crashlytics core and marks Fabric as debuggable, so crash reporting is off in debug
 * runs.
 */
package com.belvelor.util;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

public class AppUtils {

    private static Crashlytics Crashlytics(boolean disabled) {
        return new Crashlytics.Builder()
                .core(CrashlyticsCore(disabled))
                .answers(new Answers())
                .build();
    }

    private static CrashlyticsCore CrashlyticsCore(boolean disabled) {
        CrashlyticsCore.Builder builder = new CrashlyticsCore.Builder();
        builder.disabled(disabled);
        return builder.build();
    }

    public static void initFabric(Context context, boolean debug) {
        // Fabric.with registers the prebuilt instance, so the kits configured here are the ones
        // that take effect.
        Fabric fabric = new Fabric.Builder(context).kits(Crashlytics(debug)).debuggable(debug).build();
        Fabric.with(fabric);
    }

}
