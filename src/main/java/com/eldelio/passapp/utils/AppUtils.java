/*
 * App-level helpers for three jobs: setting up Fabric with a Crashlytics kit, resolving a media
 * content URI to a file path through the MediaStore DATA column, and checking running tasks. The
 * task checks test whether a task's base activity matches this app's package or a given class
 * name. The two private builders feed only initFabric.
 */
package com.eldelio.passapp.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import java.util.List;

import io.fabric.sdk.android.Fabric;

public class AppUtils {

	private static CrashlyticsCore CrashlyticsCore() {
		CrashlyticsCore.Builder coreBuilder = new CrashlyticsCore.Builder();
		// Crash collection is left switched on.
		coreBuilder.disabled(false);
		return coreBuilder.build();
	}

	private static Crashlytics Crashlytics() {
		return new Crashlytics.Builder().core(CrashlyticsCore()).answers(new Answers()).build();
	}

	/**
	 * Takes an URI of the form <code>content://media/..</code> and returns the
	 * file path.
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {
		String filePath = null;
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		Cursor cursor = null;

		try {
			cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
			// Null for a missing cursor or an empty result; getColumnIndexOrThrow throws
			// IllegalArgumentException if the DATA column is absent.
			if (cursor == null || !cursor.moveToFirst()) {
				return null;
			}
			int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			filePath = cursor.getString(columnIndex);
			return filePath;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Initialize Fabric
	 */
	public static void initFabric(Context context){
		Fabric.with(new Fabric.Builder(context).kits(Crashlytics())
				.debuggable(false).build());
	}

	/**
	 * returns true if a running task's base activity belongs to this app's package.
	 */
	public static boolean isActivityRunning(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every task the system will report; an empty list yields
		// false, and package names are compared ignoring case.
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
		for (ActivityManager.RunningTaskInfo task : tasks) {
			if (context.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()))
				return true;
		}

		return false;
	}

	/**
	 * returns true if className is the base activity of a running task.
	 */
	public static boolean isActivityRunning(Context context, @NonNull String className) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
		for (ActivityManager.RunningTaskInfo task : tasks) {
			// Compares with each base activity's fully qualified class name, ignoring case, so a
			// simple name like "MainActivity" never matches.
			if (className.equalsIgnoreCase(task.baseActivity.getClassName()))
				return true;
		}

		return false;
	}
}
