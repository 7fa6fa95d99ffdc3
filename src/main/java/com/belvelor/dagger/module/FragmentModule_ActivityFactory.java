/*
 * Supplies a BaseActivity to Dagger from FragmentModule.activity, calling the module on each get.
 * A null result throws NullPointerException.
 */
package com.belvelor.dagger.module;

import com.eldelio.passapp.activity.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ActivityFactory implements Factory<BaseActivity> {
  private final FragmentModule module;

  public FragmentModule_ActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return activity(module);
  }

  public static FragmentModule_ActivityFactory create(FragmentModule module) {
    return new FragmentModule_ActivityFactory(module);
  }

  public static BaseActivity activity(FragmentModule instance) {
    // The check message names the rule being enforced: only methods marked @Nullable may return
    // null.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
