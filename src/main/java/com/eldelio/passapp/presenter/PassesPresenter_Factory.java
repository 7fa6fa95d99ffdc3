/*
 * Provides PassesPresenter instances to Dagger. Each get() creates a new presenter through
 * newInstance, then injects the four BasePresenter dependencies in a fixed order: security helper,
 * shared preferences, cache manager and connectivity. The presenter's loadPasses reads
 * cacheManager and connectivity, so both must be set before it runs. The providers are stored once
 * and queried again on every get().
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassesPresenter_Factory implements Factory<PassesPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  /**
   * Supplies the connectivity check that loadPasses uses to decide whether to hit the server.
   */
  private final Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider;

  public PassesPresenter_Factory(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public PassesPresenter get() {
    // The no-argument constructor leaves all four base fields null until the setters below.
    PassesPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor with the same provider order.
   */
  public static PassesPresenter_Factory create(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider) {
    return new PassesPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Creates an uninjected presenter; calling loadPasses on it before injection would dereference
   * null fields.
   */
  public static PassesPresenter newInstance() {
    return new PassesPresenter();
  }
}
