// Stand-in for Crashlytics (Fabric), a remote crash-reporting service not reachable here.
package com.crashlytics.android.core;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics' core kit (crash reporting is a remote service, and Fabric's
 * repository is not reachable). Reports go to the log instead, tagged with the user and keys set
 * here; a disabled core drops them. Before Fabric starts a core, getInstance gives an enabled one.
 */
public class CrashlyticsCore extends Kit {
    private static final String TAG = "Crashlytics";
    private static CrashlyticsCore instance = new CrashlyticsCore(false);

    private final boolean disabled;
    private final StringBuilder keys = new StringBuilder();
    private String userIdentifier;
    private String userName;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static CrashlyticsCore getInstance() {
        return instance;
    }

    @Override
    public void onStart(Fabric fabric) {
        instance = this;
    }

    public void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public void setUserName(String name) {
        userName = name;
    }

    public void setString(String key, String value) {
        keys.append(' ').append(key).append('=').append(value);
    }

    public void logException(Throwable throwable) {
        if (disabled || throwable == null) return;
        Log.e(TAG, "non-fatal (user " + userIdentifier + " " + userName + ";" + keys + ")", throwable);
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
