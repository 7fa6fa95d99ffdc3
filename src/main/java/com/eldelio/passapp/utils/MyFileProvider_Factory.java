/*
 * Dagger factory for MyFileProvider. get() builds a new instance on every call, using the Activity
 * the provider returns at that moment, while newInstance takes the Activity directly.
 */
package com.eldelio.passapp.utils;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFileProvider_Factory implements Factory<MyFileProvider> {
  private final Provider<Activity> contextProvider;

  public MyFileProvider_Factory(Provider<Activity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyFileProvider get() {
    return new MyFileProvider(contextProvider.get());
  }

  public static MyFileProvider_Factory create(Provider<Activity> contextProvider) {
    return new MyFileProvider_Factory(contextProvider);
  }

  public static MyFileProvider newInstance(Activity context) {
    return new MyFileProvider(context);
  }
}
