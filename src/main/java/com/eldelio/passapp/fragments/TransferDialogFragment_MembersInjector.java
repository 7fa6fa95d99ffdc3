/*
 * Injects the transfer presenter into the transfer dialog fragment. It holds one provider, asks it
 * for a presenter on each injectMembers call, and assigns the result through injectPresenter. That
 * static method can also be called directly.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.presenter.TransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferDialogFragment_MembersInjector implements MembersInjector<TransferDialogFragment> {
  private final Provider<TransferPresenter> presenterProvider;

  public TransferDialogFragment_MembersInjector(Provider<TransferPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransferDialogFragment> create(
      Provider<TransferPresenter> presenterProvider) {
    return new TransferDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransferDialogFragment instance) {
    // The provider is only queried here, at injection time, and never when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransferDialogFragment instance, TransferPresenter presenter) {
    instance.presenter = presenter;
  }
}
