/*
 * Injects a cache manager, an identities presenter and a security helper into an
 * IdentityDetailsDialogFragment through Dagger's MembersInjector. It calls no base-type injector.
 * All three fields are set by this class's own static methods, in the order cache manager,
 * presenter, security helper. Each Provider is queried once per injectMembers call.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.IdentitiesPresenter;
import com.eldelio.passapp.security.SecurityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityDetailsDialogFragment_MembersInjector implements MembersInjector<IdentityDetailsDialogFragment> {
  private final Provider<DBCacheManager> cacheManagerProvider;

  /**
   * Supplies the value written to the dialog's field named presenter, unlike the
   * identitiesPresenter field in the other fragment injectors.
   */
  private final Provider<IdentitiesPresenter> presenterProvider;

  private final Provider<SecurityHelper> securityHelperProvider;

  public IdentityDetailsDialogFragment_MembersInjector(
      Provider<DBCacheManager> cacheManagerProvider, Provider<IdentitiesPresenter> presenterProvider,
      Provider<SecurityHelper> securityHelperProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
    this.securityHelperProvider = securityHelperProvider;
  }

  public static MembersInjector<IdentityDetailsDialogFragment> create(
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentitiesPresenter> presenterProvider,
      Provider<SecurityHelper> securityHelperProvider) {
    return new IdentityDetailsDialogFragment_MembersInjector(cacheManagerProvider, presenterProvider, securityHelperProvider);
  }

  @Override
  public void injectMembers(IdentityDetailsDialogFragment instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSecurityHelper(instance, securityHelperProvider.get());
  }

  /**
   * Each static inject method is a direct field write on the instance, usable without an injector;
   * none checks for null.
   */
  public static void injectCacheManager(IdentityDetailsDialogFragment instance,
      DBCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectPresenter(IdentityDetailsDialogFragment instance,
      IdentitiesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSecurityHelper(IdentityDetailsDialogFragment instance,
      SecurityHelper securityHelper) {
    instance.securityHelper = securityHelper;
  }
}
