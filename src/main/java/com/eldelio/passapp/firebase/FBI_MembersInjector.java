/*
 * Dagger members injector that fills the package-private presenter field of FBI from a provider.
 * injectMembers asks the provider on each call, and the static injectPresenter assigns the result
 * directly, so the field must stay visible within the package.
 */
package com.eldelio.passapp.firebase;

import com.eldelio.passapp.presenter.FBIPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FBI_MembersInjector implements MembersInjector<FBI> {
  private final Provider<FBIPresenter> presenterProvider;

  public FBI_MembersInjector(Provider<FBIPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FBI> create(Provider<FBIPresenter> presenterProvider) {
    return new FBI_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FBI instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FBI instance, FBIPresenter presenter) {
    instance.presenter = presenter;
  }
}
