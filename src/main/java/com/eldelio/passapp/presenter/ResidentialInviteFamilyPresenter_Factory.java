/*
 * Produces ResidentialInviteFamilyPresenter objects for Dagger in two steps. It builds a presenter
 * with the no-argument constructor, then sets the four shared base-presenter dependencies through
 * BasePresenter_MembersInjector. The same four providers, fixed at construction, are consulted on
 * every get(), and each call returns a separate presenter.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResidentialInviteFamilyPresenter_Factory implements Factory<ResidentialInviteFamilyPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public ResidentialInviteFamilyPresenter_Factory(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public ResidentialInviteFamilyPresenter get() {
    // Because injection follows construction, the presenter's constructor must not rely on the
    // security helper, preferences, cache or connectivity. If a provider throws partway, the
    // presenter is never returned.
    ResidentialInviteFamilyPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Keeps the providers without querying them.
   */
  public static ResidentialInviteFamilyPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new ResidentialInviteFamilyPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Bare construction only. Callers that use it instead of get() must inject the dependencies
   * themselves, for example through ResidentialInviteFamilyPresenter_MembersInjector.
   */
  public static ResidentialInviteFamilyPresenter newInstance() {
    return new ResidentialInviteFamilyPresenter();
  }
}
