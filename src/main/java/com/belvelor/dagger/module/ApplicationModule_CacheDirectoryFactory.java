/*
 * Supplies the cache directory File to Dagger. Each get first obtains a Context from
 * contextProvider, then passes it to ApplicationModule.cacheDirectory. The Context is fetched per
 * call, so the scoping of its provider decides whether a shared instance is used.
 */
package com.belvelor.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ApplicationModule_CacheDirectoryFactory implements Factory<File> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_CacheDirectoryFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return cacheDirectory(module, contextProvider.get());
  }

  public static ApplicationModule_CacheDirectoryFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_CacheDirectoryFactory(module, contextProvider);
  }

  public static File cacheDirectory(ApplicationModule instance, Context context) {
    // A null directory from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.cacheDirectory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
