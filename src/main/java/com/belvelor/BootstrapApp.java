/*
 * Keeps the application context in a static field when the app starts, so code holding no Context
 * can reach it.
 */
package com.belvelor;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

public class BootstrapApp extends MultiDexApplication {
    public static Context applicationContext;

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
    }
}
