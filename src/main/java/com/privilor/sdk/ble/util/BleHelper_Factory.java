/*
 * Creates a new BleHelper on each get() from a Context and a BlePassCallback drawn from their
 * providers at that moment. newInstance builds one directly from values the caller already holds.
 */
package com.privilor.sdk.ble.util;

import android.content.Context;

import com.privilor.sdk.ble.listener.BlePassCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleHelper_Factory implements Factory<BleHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<BlePassCallback> callbackProvider;

  public BleHelper_Factory(Provider<Context> contextProvider,
      Provider<BlePassCallback> callbackProvider) {
    this.contextProvider = contextProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public BleHelper get() {
    // Both providers are read on every call and nothing is cached here, so each get() constructs a
    // distinct BleHelper.
    return newInstance(contextProvider.get(), callbackProvider.get());
  }

  public static BleHelper_Factory create(Provider<Context> contextProvider,
      Provider<BlePassCallback> callbackProvider) {
    return new BleHelper_Factory(contextProvider, callbackProvider);
  }

  public static BleHelper newInstance(Context context, BlePassCallback callback) {
    return new BleHelper(context, callback);
  }
}
