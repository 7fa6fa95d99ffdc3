/*
 * Supplies a Context to Dagger from ActivityModule.context. The module is called on each get, and
 * a null result throws NullPointerException.
 */
package com.belvelor.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ContextFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * This only delegates to the static method, so callers holding the module can get the same
   * checked value without a factory instance.
   */
  @Override
  public Context get() {
    return context(module);
  }

  public static ActivityModule_ContextFactory create(ActivityModule module) {
    return new ActivityModule_ContextFactory(module);
  }

  public static Context context(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.context(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
