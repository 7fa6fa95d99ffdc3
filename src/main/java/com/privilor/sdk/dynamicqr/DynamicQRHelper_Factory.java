/*
 * Creates a new DynamicQRHelper on every get() from a Context and a QRPassCallback pulled from the
 * providers given to create or the constructor. newInstance builds one from plain values without
 * going through providers.
 */
package com.privilor.sdk.dynamicqr;

import android.content.Context;

import com.privilor.sdk.dynamicqr.listener.QRPassCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicQRHelper_Factory implements Factory<DynamicQRHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<QRPassCallback> callbackProvider;

  public DynamicQRHelper_Factory(Provider<Context> contextProvider,
      Provider<QRPassCallback> callbackProvider) {
    this.contextProvider = contextProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public DynamicQRHelper get() {
    // Nothing is cached, so two get() calls yield two helpers, each bound to whatever callback its
    // provider returned at that moment.
    return newInstance(contextProvider.get(), callbackProvider.get());
  }

  public static DynamicQRHelper_Factory create(Provider<Context> contextProvider,
      Provider<QRPassCallback> callbackProvider) {
    return new DynamicQRHelper_Factory(contextProvider, callbackProvider);
  }

  public static DynamicQRHelper newInstance(Context context,
      QRPassCallback callback) {
    return new DynamicQRHelper(context, callback);
  }
}
