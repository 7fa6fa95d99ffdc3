/*
 * Fills the four dependencies that UnitInfoPresenter gets from its base presenter, on an instance
 * that already exists. The injector holds one Provider per dependency and no other state, so one
 * injector can serve many presenters. Each injectMembers call reads every provider once and passes
 * the values to the static BasePresenter_MembersInjector setters.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitInfoPresenter_MembersInjector
    implements MembersInjector<UnitInfoPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public UnitInfoPresenter_MembersInjector(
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
   * Static factory that only forwards the four providers to the constructor, in the same order.
   */
  public static MembersInjector<UnitInfoPresenter> create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new UnitInfoPresenter_MembersInjector(
        securityHelperProvider,
        sharedPrefManagerProvider,
        cacheManagerProvider,
        connectivityProvider);
  }

  /**
   * Sets the dependencies in a fixed order: security helper, shared preferences, cache manager,
   * connectivity. Each call asks each provider again, so whether presenters share one object
   * depends on how the provider is scoped.
   */
  @Override
  public void injectMembers(UnitInfoPresenter instance) {
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
  }
}
