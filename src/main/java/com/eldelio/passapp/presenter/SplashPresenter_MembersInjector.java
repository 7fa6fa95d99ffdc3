/*
 * Sets the four BasePresenter dependencies on an existing SplashPresenter. Each injectMembers call
 * takes one value from every stored provider and passes it to BasePresenter_MembersInjector. The
 * order is the same as SplashPresenter_Factory.get: security helper, preferences, cache,
 * connectivity.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public SplashPresenter_MembersInjector(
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
   * Returns the injector through the MembersInjector interface. The providers are only read once
   * injectMembers runs.
   */
  public static MembersInjector<SplashPresenter> create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new SplashPresenter_MembersInjector(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Every call reads all providers again and overwrites the four fields, replacing whatever a
   * previous injection set.
   */
  @Override
  public void injectMembers(SplashPresenter instance) {
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
  }
}
