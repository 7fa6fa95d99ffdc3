/*
 * Creates ready-to-use FinishRegisterPresenter objects for Dagger. get builds a new presenter with
 * the no-argument constructor and then fills the four BasePresenter fields from the stored
 * providers, so each call returns a distinct, injected object. newInstance gives the bare
 * constructor result for callers that inject the fields by another route, such as
 * FinishRegisterPresenter_MembersInjector.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishRegisterPresenter_Factory implements Factory<FinishRegisterPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public FinishRegisterPresenter_Factory(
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
   * Construction comes before injection, so the presenter's constructor runs while the security
   * helper, preferences, cache manager and connectivity are still unset. Code that needs them must
   * run after get returns.
   */
  @Override
  public FinishRegisterPresenter get() {
    FinishRegisterPresenter instance = new FinishRegisterPresenter();
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Forwards to the constructor and calls no provider yet, so creating the factory resolves
   * nothing until get runs.
   */
  public static FinishRegisterPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new FinishRegisterPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Returns a presenter with none of the four base fields set; they must be injected before any
   * code that uses them.
   */
  public static FinishRegisterPresenter newInstance() {
    return new FinishRegisterPresenter();
  }
}
