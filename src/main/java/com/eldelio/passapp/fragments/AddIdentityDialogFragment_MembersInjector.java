/*
 * Writes a cache manager and an identities presenter into an AddIdentityDialogFragment. The
 * providers are kept from construction, and injectMembers takes one value from each and assigns it
 * through the static setters. Nothing passes through BaseFragment_MembersInjector, so only these
 * two fields are filled.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.IdentitiesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddIdentityDialogFragment_MembersInjector
    implements MembersInjector<AddIdentityDialogFragment> {
  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<IdentitiesPresenter> identitiesPresenterProvider;

  public AddIdentityDialogFragment_MembersInjector(
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentitiesPresenter> identitiesPresenterProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.identitiesPresenterProvider = identitiesPresenterProvider;
  }

  public static MembersInjector<AddIdentityDialogFragment> create(
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentitiesPresenter> identitiesPresenterProvider) {
    return new AddIdentityDialogFragment_MembersInjector(
        cacheManagerProvider, identitiesPresenterProvider);
  }

  /**
   * Sets the cache manager first, then the presenter, calling each provider's get() once per call.
   */
  @Override
  public void injectMembers(AddIdentityDialogFragment instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
    injectIdentitiesPresenter(instance, identitiesPresenterProvider.get());
  }

  /**
   * Both static setters are plain assignments with no null check, so passing null clears the
   * field.
   */
  public static void injectCacheManager(
      AddIdentityDialogFragment instance, DBCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectIdentitiesPresenter(
      AddIdentityDialogFragment instance, IdentitiesPresenter identitiesPresenter) {
    instance.identitiesPresenter = identitiesPresenter;
  }
}
