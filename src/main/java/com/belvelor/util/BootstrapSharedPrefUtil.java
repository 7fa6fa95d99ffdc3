/*
 * Static helpers over the private preferences file named by SHARED_PREFS_CONNECTION, fetching it
 * from the context on every call. Reads return false, 0 or null for missing keys unless a default
 * is given. Writes use apply, so the save and clear methods return true without waiting for the
 * disk write.
 */
package com.belvelor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class BootstrapSharedPrefUtil {
    public final static String SHARED_PREFS_CONNECTION = "passapp_prefs";

    /**
     * Always returns true; apply commits in memory at once and writes to disk in the background.
     */
    public static boolean clearKey(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
        return true;
    }

    /**
     * Use this to tell a missing key from a stored false or 0, since the getters return those
     * defaults for both.
     */
    public static boolean conatainsKey(Context context, String key) {
        return context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE).contains(key);
    }

    public static Boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Missing keys read as 0; the overload below takes the default as n.
     */
    public static Integer getInt(Context context, String key) {
        return context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static Integer getInt(Context context, String key, int n) {
        return context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE).getInt(key, n);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * value is unboxed by putBoolean, so a null Boolean throws a NullPointerException.
     */
    public static boolean saveBoolean(Context context, String key, Boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
        return true;
    }

    /**
     * Like the other save methods, the true result says nothing about whether the disk write
     * succeeded.
     */
    public static boolean saveInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
        return true;
    }

    public static boolean saveString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_CONNECTION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
        return true;
    }
}
