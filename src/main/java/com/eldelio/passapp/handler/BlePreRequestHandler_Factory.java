/*
 * Dagger factory that builds a BlePreRequestHandler from an Activity. Each get() call pulls an
 * Activity from the provider and hands it to newInstance, so every call constructs a new handler.
 * create wraps a provider for injection code, and newInstance builds a handler directly from an
 * Activity.
 */
package com.eldelio.passapp.handler;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlePreRequestHandler_Factory implements Factory<BlePreRequestHandler> {
  private final Provider<Activity> activityProvider;

  public BlePreRequestHandler_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BlePreRequestHandler get() {
    return newInstance(activityProvider.get());
  }

  public static BlePreRequestHandler_Factory create(Provider<Activity> activityProvider) {
    return new BlePreRequestHandler_Factory(activityProvider);
  }

  public static BlePreRequestHandler newInstance(Activity activity) {
    return new BlePreRequestHandler(activity);
  }
}
