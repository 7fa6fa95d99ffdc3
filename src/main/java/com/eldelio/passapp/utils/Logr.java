/*
 * Wraps android.util.Log so that the d, e, i, v and w calls write only while ENABLED is true.
 * stackTrack prints regardless of the flag, and logUser sends the user's id, phone and name to
 * Crashlytics.
 */
package com.eldelio.passapp.utils;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;
import com.eldelio.passapp.data.model.User;

public class Logr {
	public static boolean ENABLED;

	public static void d(String tag, String message) {
		if (ENABLED) {
			Log.d(tag, message);
		}
	}

	public static void e(String tag, String message) {
		if (ENABLED) {
			Log.e(tag, message);
		}
	}

	public static void i(String tag, String message) {
		if (ENABLED) {
			Log.i(tag, message);
		}
	}

	public static void logUser(User user){
		CrashlyticsCore.getInstance().setUserIdentifier(String.valueOf(user.getId()));
		CrashlyticsCore.getInstance().setString("phone", user.getPhone().toString());
		CrashlyticsCore.getInstance().setUserName(user.getName());
	}

	/**
	 * Splits long messages into 4000-character chunks by recursion: 9000 characters become 4000,
	 * 4000 and 1000. Each chunk still goes through i, so nothing is written while ENABLED is
	 * false.
	 */
	private static void longInfo(String tag, String message) {
		if (message.length() > 4000) {
			i(tag, message.substring(0, 4000));
			longInfo(tag, message.substring(4000));
		} else
			i(tag, message);
	}

	public static void stackTrack(Throwable e) {
		e.printStackTrace();
	}

	public static void v(String tag, String message) {
		if (ENABLED) {
			Log.v(tag, message);
		}
	}

	public static void w(String tag, String message) {
		if (ENABLED) {
			Log.w(tag, message);
		}
	}

	public static void stackTrack(Throwable e, boolean debug) {
		e.printStackTrace();
	}

	public static void e(String tag, String message, Throwable throwable) {
		if (ENABLED) {
			Log.e(tag, message, throwable);
		}
	}
}
