/*
 * Sets the ChargePresenter field of a ChargeDialogFragment from a stored provider, calling get()
 * anew on every injectMembers call.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.presenter.ChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeDialogFragment_MembersInjector
    implements MembersInjector<ChargeDialogFragment> {
  private final Provider<ChargePresenter> presenterProvider;

  public ChargeDialogFragment_MembersInjector(Provider<ChargePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChargeDialogFragment> create(
      Provider<ChargePresenter> presenterProvider) {
    return new ChargeDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChargeDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain assignment with no null check; the presenter field must be visible within this package.
   */
  public static void injectPresenter(ChargeDialogFragment instance, ChargePresenter presenter) {
    instance.presenter = presenter;
  }
}
