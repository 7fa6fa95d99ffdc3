/*
 * Provides a SharedPreferences instance by calling SharedPreferenceModule.sharedPreference with a
 * Context from its provider. get and the static helper make the same module call, and the helper
 * rejects a null result.
 */
package com.belvelor.dagger.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferenceModule_SharedPreferenceFactory implements Factory<SharedPreferences> {
  private final SharedPreferenceModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferenceModule_SharedPreferenceFactory(SharedPreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is taken from its provider on every call; this factory holds no
    // SharedPreferences of its own.
    return sharedPreference(module, contextProvider.get());
  }

  public static SharedPreferences sharedPreference(SharedPreferenceModule instance, Context context) {
    // A null from the module throws a NullPointerException with this message instead of returning.
    return Preconditions.checkNotNull(instance.sharedPreference(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferenceModule_SharedPreferenceFactory create(SharedPreferenceModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferenceModule_SharedPreferenceFactory(module, contextProvider);
  }
}
