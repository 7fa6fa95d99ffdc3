/*
 * Builds fully injected BillFlowPresenter instances. get first constructs a presenter with the
 * no-argument constructor through newInstance, then fills four fields of the base presenter
 * through BasePresenter_MembersInjector's static setters. Each call to get yields a new presenter
 * and queries each of the four providers once. create wraps the four providers in a factory.
 */
package com.eldelio.passapp.activity.bill_flow.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillFlowPresenter_Factory implements Factory<BillFlowPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public BillFlowPresenter_Factory(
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
   * The instance is returned only after all four setters have run (security helper, shared
   * preferences, cache manager, connectivity), so callers of get never receive it with these
   * fields unset.
   */
  @Override
  public BillFlowPresenter get() {
    BillFlowPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectSecurityHelper(
        instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(
        instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(
        instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(
        instance, connectivityProvider.get());
    return instance;
  }

  public static BillFlowPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new BillFlowPresenter_Factory(
        securityHelperProvider,
        sharedPrefManagerProvider,
        cacheManagerProvider,
        connectivityProvider);
  }

  /**
   * Returns a bare presenter with none of the base fields injected; code that uses it directly has
   * to inject them itself, for example with BillFlowPresenter_MembersInjector.
   */
  public static BillFlowPresenter newInstance() {
    return new BillFlowPresenter();
  }
}
