/*
 * Supplies a Picasso instance to Dagger. Each get resolves a Context from contextProvider and
 * passes it to NetworkModule.picasso, and a null result throws NullPointerException.
 */
package com.belvelor.dagger.module;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_PicassoFactory implements Factory<Picasso> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public NetworkModule_PicassoFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    // The Context comes from the provider at call time, so the scoping of its binding decides
    // which Context Picasso is built with.
    return picasso(module, contextProvider.get());
  }

  public static NetworkModule_PicassoFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_PicassoFactory(module, contextProvider);
  }

  public static Picasso picasso(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.picasso(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
