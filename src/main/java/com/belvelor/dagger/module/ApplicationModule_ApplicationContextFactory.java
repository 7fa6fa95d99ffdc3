/*
 * Supplies the application-level Context to Dagger by calling ApplicationModule.applicationContext
 * on each get. A null return throws NullPointerException instead of being passed on.
 */
package com.belvelor.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is stored between calls; the module decides whether the same Context comes back each
    // time.
    return applicationContext(module);
  }

  public static ApplicationModule_ApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ApplicationContextFactory(module);
  }

  public static Context applicationContext(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.applicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
