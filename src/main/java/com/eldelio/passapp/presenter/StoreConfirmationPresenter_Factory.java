/*
 * Creates StoreConfirmationPresenter objects for Dagger. One provider is stored for each
 * BasePresenter dependency: security helper, preferences, cache manager and connectivity. Each
 * get() constructs a new presenter with no arguments, then sets those four fields through
 * BasePresenter_MembersInjector. Each get() asks every provider again, so whether dependencies are
 * shared across presenters depends entirely on the providers' scoping.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreConfirmationPresenter_Factory implements Factory<StoreConfirmationPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public StoreConfirmationPresenter_Factory(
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
  public StoreConfirmationPresenter get() {
    StoreConfirmationPresenter instance = new StoreConfirmationPresenter();
    // These fields are set after the constructor has finished, so the StoreConfirmationPresenter
    // constructor cannot depend on them. The order is security helper, preferences, cache, then
    // connectivity.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor. It calls none of the providers until get() runs.
   */
  public static StoreConfirmationPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new StoreConfirmationPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Returns an uninjected presenter with none of the four BasePresenter dependencies set. They
   * must be injected before the presenter uses any of them.
   */
  public static StoreConfirmationPresenter newInstance() {
    return new StoreConfirmationPresenter();
  }
}
