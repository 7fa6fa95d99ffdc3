/*
 * Supplies a BaseFragment to Dagger. Unlike its sibling factories, it applies no null check, so a
 * null from FragmentModule.baseFragment reaches injection sites unchanged.
 */
package com.belvelor.dagger.module;

import com.eldelio.passapp.fragments.base.BaseFragment;

import dagger.internal.Factory;

import org.jetbrains.annotations.Nullable;

public final class FragmentModule_BaseFragmentFactory implements Factory<BaseFragment> {
  private final FragmentModule module;

  public FragmentModule_BaseFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public BaseFragment get() {
    return baseFragment(module);
  }

  public static FragmentModule_BaseFragmentFactory create(FragmentModule module) {
    return new FragmentModule_BaseFragmentFactory(module);
  }

  @Nullable
  public static BaseFragment baseFragment(FragmentModule instance) {
    // No checkNotNull here, matching the @Nullable marks on this method and on get.
    return instance.baseFragment();
  }
}
