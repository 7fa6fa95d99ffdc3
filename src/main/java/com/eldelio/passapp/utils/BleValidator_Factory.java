/*
 * Builds BleValidator instances from a Context provider. get() makes a fresh instance on each call
 * with the provider's current Context, and newInstance takes a Context directly.
 */
package com.eldelio.passapp.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleValidator_Factory implements Factory<BleValidator> {
  private final Provider<Context> contextProvider;

  public BleValidator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BleValidator get() {
    return new BleValidator(contextProvider.get());
  }

  public static BleValidator_Factory create(Provider<Context> contextProvider) {
    return new BleValidator_Factory(contextProvider);
  }

  public static BleValidator newInstance(Context context) {
    return new BleValidator(context);
  }
}
