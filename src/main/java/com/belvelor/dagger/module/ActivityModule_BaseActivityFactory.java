/*
 * Supplies a BaseActivity to Dagger. Each get calls ActivityModule.baseActivity again, and a null
 * result is rejected before it reaches an injection site.
 */
package com.belvelor.dagger.module;

import com.eldelio.passapp.activity.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_BaseActivityFactory implements Factory<BaseActivity> {
  private final ActivityModule module;

  public ActivityModule_BaseActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return baseActivity(module);
  }

  public static ActivityModule_BaseActivityFactory create(ActivityModule module) {
    return new ActivityModule_BaseActivityFactory(module);
  }

  public static BaseActivity baseActivity(ActivityModule instance) {
    // Preconditions.checkNotNull throws NullPointerException carrying the message when the module
    // returns null.
    return Preconditions.checkNotNull(instance.baseActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
