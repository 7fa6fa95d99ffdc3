package com.belvelor.util.connectivity;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for Connectivity.
 */
public final class Connectivity_Factory implements Factory<Connectivity> {
  private final Provider<Context> contextProvider;

  public Connectivity_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Connectivity get() {
    return new Connectivity(contextProvider.get());
  }

  public static Connectivity_Factory create(Provider<Context> contextProvider) {
    return new Connectivity_Factory(contextProvider);
  }

  public static Connectivity newInstance(Context context) {
    return new Connectivity(context);
  }
}
