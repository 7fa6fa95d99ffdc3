/*
 * Sets the four BasePresenter fields on an FBIPresenter that already exists, through Dagger's
 * MembersInjector contract. The providers are stored once when the injector is built. Each
 * injectMembers call asks every provider for a value again, so whether two presenters share an
 * object depends on how that binding is scoped. The writes go through static setters on
 * BasePresenter_MembersInjector, and only those base fields are touched here.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FBIPresenter_MembersInjector implements MembersInjector<FBIPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public FBIPresenter_MembersInjector(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Static entry point that only forwards to the constructor. It adds no checks, so a null
   * provider is stored as given and fails only when injectMembers calls get on it.
   */
  public static MembersInjector<FBIPresenter> create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new FBIPresenter_MembersInjector(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Sets the security helper, shared preferences, cache manager and connectivity in that order. If
   * a provider throws, the fields before it stay set and the later ones keep their previous
   * values.
   */
  @Override
  public void injectMembers(FBIPresenter instance) {
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
  }
}
