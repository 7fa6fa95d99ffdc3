/*
 * Builds MapPresenter objects for Dagger. get first makes a presenter with the no-argument
 * constructor and then sets its four BasePresenter fields from the stored providers. Every call to
 * get asks each provider again, so whether instances are shared depends only on how those
 * providers are scoped.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider for each field that BasePresenter takes by injection. The stored providers
 * never change after construction.
 */
public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public MapPresenter_Factory(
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
  public MapPresenter get() {
    MapPresenter instance = newInstance();
    // The fields are set after construction in this fixed order: security helper, shared
    // preferences, cache manager, connectivity. The MapPresenter constructor therefore cannot rely
    // on any of them.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static MapPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    // Static entry point that only wraps the four providers. Nothing is fetched until get is
    // called.
    return new MapPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Returns a presenter with none of its base fields set. It must go through get or a members
   * injector before use.
   */
  public static MapPresenter newInstance() {
    return new MapPresenter();
  }
}
