/*
 * Supplies an OkHttp Cache to Dagger. Each get takes a Context from contextProvider and passes it
 * to NetworkModule.cache, then rejects a null result with NullPointerException.
 */
package com.belvelor.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_CacheFactory implements Factory<Cache> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public NetworkModule_CacheFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // The Context is resolved at each call, not when the factory is built, so a provider set up
    // later is still used.
    return cache(module, contextProvider.get());
  }

  public static NetworkModule_CacheFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_CacheFactory(module, contextProvider);
  }

  public static Cache cache(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.cache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
