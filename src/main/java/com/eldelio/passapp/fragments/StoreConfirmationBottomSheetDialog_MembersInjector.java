/*
 * Injects the presenter into the store confirmation bottom sheet. create and the constructor only
 * keep the provider. Each injectMembers call asks that provider for a presenter and assigns it
 * through injectPresenter, which callers can also use directly with a presenter they already have.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.presenter.StoreConfirmationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreConfirmationBottomSheetDialog_MembersInjector implements MembersInjector<StoreConfirmationBottomSheetDialog> {
  private final Provider<StoreConfirmationPresenter> presenterProvider;

  public StoreConfirmationBottomSheetDialog_MembersInjector(
      Provider<StoreConfirmationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoreConfirmationBottomSheetDialog> create(
      Provider<StoreConfirmationPresenter> presenterProvider) {
    return new StoreConfirmationBottomSheetDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoreConfirmationBottomSheetDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoreConfirmationBottomSheetDialog instance,
      StoreConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
