/*
 * Wraps android.util.Log behind the static ENABLED switch and routes exceptions. While logging is
 * off, stackTrack sends exceptions to Crashlytics, skipping connectivity and unauthorized errors
 * unless forced. While logging is on, stackTrack prints them locally instead and reports nothing.
 * The logUser overloads tag Crashlytics reports with a user id and name.
 */
package com.belvelor.util;

import android.util.Log;

import com.belvelor.util.connectivity.Connectivity;
import com.crashlytics.android.core.CrashlyticsCore;

public class BootstrapLogr {
    /**
     * Starts false and nothing in this class assigns it, so every Log call below returns early
     * unless it is set from elsewhere.
     */
    private static boolean ENABLED;

    public static void d(String tag, String msg) {
        if (!ENABLED)
            return;
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (!ENABLED)
            return;
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (!ENABLED)
            return;
        Log.i(tag, msg);
    }

    public static void logUser(String uid, String name) {
        CrashlyticsCore.getInstance().setUserIdentifier(uid);
        CrashlyticsCore.getInstance().setUserName(name);
    }

    /**
     * Splits a message into chunks of at most 4000 characters by recursion, e.g. 9000 characters
     * become info calls of 4000, 4000 and 1000.
     */
    private static void longInfo(String tag, String message) {
        if (message.length() > 4000) {
            i(tag, message.substring(0, 4000));
            longInfo(tag, message.substring(4000));
        } else
            i(tag, message);
    }

    /**
     * Reporting and printing are mutually exclusive: while disabled, only exceptions that
     * Connectivity classes as neither connectivity-related nor unauthorized reach Crashlytics.
     */
    public static void stackTrack(Throwable exe) {
        if (!ENABLED) {
            if (!Connectivity.isConnectivityRelatedException(exe) &&
                    !Connectivity.userIsUnAuthorized(exe))
                CrashlyticsCore.getInstance().logException(exe);
            return;
        }
        exe.printStackTrace();
    }

    public static void v(String tag, String msg) {
        if (!ENABLED)
            return;
        Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (!ENABLED)
            return;
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg, Throwable exception) {
        if (!ENABLED)
            return;
        Log.e(tag, msg, exception);
    }

    public static void logUser(long uid, String name) {
        CrashlyticsCore.getInstance().setUserIdentifier(String.valueOf(uid));
        CrashlyticsCore.getInstance().setUserName(name);
    }

    /**
     * force true reports the exception even when it is connectivity-related or unauthorized; force
     * false behaves like the one-argument overload.
     */
    public static void stackTrack(Throwable exe, boolean force) {
        if (!ENABLED) {
            if (force || (!Connectivity.isConnectivityRelatedException(exe) &&
                    !Connectivity.userIsUnAuthorized(exe)))
                CrashlyticsCore.getInstance().logException(exe);
            return;
        }
        exe.printStackTrace();
    }

    /**
     * Mirrors the static logging methods as instance methods; nothing in this class implements it.
     */
    public interface IsLogger {
        void logD(String tag, String msg);

        void logE(String tag, String msg);

        void logI(String tag, String msg);

        void logV(String tag, String msg);

        void logW(String tag, String msg);

        void logE(String tag, String msg, Throwable exception);

        void stackTrack(Throwable exe);

        void stackTrack(Throwable exe, boolean force);

    }
}
