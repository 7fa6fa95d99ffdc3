/*
 * Supplies a Context to Dagger from FragmentModule.context on every get. A null from the module
 * throws NullPointerException.
 */
package com.belvelor.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_ContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Delegates to the static method, which holds the null check, so both entry points behave the
    // same.
    return context(module);
  }

  public static FragmentModule_ContextFactory create(FragmentModule module) {
    return new FragmentModule_ContextFactory(module);
  }

  public static Context context(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.context(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
