/*
 * Reads from its own preferences file, separate from BootstrapSharedPrefUtil's, so keys saved
 * through that class are not visible here. getLong and the two-argument getInt go through an
 * instance cached in a static field, while the other reads fetch the file each time.
 */
package com.belvelor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtil {

    private static final String SHARED_PREFS_CONNECTION = "SHARED_PREF_CONNECTION";
    /**
     * Filled on the first cached read with that call's context, and later contexts are ignored; it
     * is not synchronized.
     */
    private static SharedPreferences rxSharedPreferences;

    public static Boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static Integer getInt(Context context, String key, int n) {
        return context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE).getInt(key, n);
    }

    /**
     * Missing keys read as 0.
     */
    public static Long getLong(Context context, String key) {
        return getRXSharedPreferences(context).getLong(key, 0);
    }

    /**
     * Lazy initialisation; two threads on the first call may each fetch the preferences, which
     * yields the same file either way.
     */
    private static SharedPreferences getRXSharedPreferences(Context context) {
        if (rxSharedPreferences == null)
            rxSharedPreferences = getSharedPreferences(context);
        return rxSharedPreferences;
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE);
    }

    public static Integer getInt(Context context, String key) {
        return getRXSharedPreferences(context).getInt(key, 0);
    }

}
