/*
 * Supplies ready-to-use UnitInfoPresenter objects. get() creates one with the no-argument
 * constructor via newInstance(), then injects the security helper, shared preferences utility,
 * cache manager and connectivity from providers stored by the constructor. BasePresenter's
 * dependencies are therefore in place before the presenter is handed out.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitInfoPresenter_Factory implements Factory<UnitInfoPresenter> {
  /**
   * Each provider is assigned once and only read in get().
   */
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public UnitInfoPresenter_Factory(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public UnitInfoPresenter get() {
    // The constructor finishes before injection, so UnitInfoPresenter's constructor cannot use the
    // injected members.
    UnitInfoPresenter instance = newInstance();
    // Every get() produces a separate presenter and queries all four providers anew. If one
    // throws, the partly injected object is dropped.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static UnitInfoPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new UnitInfoPresenter_Factory(
        securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Bare construction without injection.
   */
  public static UnitInfoPresenter newInstance() {
    return new UnitInfoPresenter();
  }
}
