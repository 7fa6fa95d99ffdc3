/*
 * Injects the four base-presenter collaborators into a BillFlowPresenter that already exists,
 * rather than building one. It holds one provider per dependency. injectMembers calls each
 * provider once and passes the result to the matching static setter on
 * BasePresenter_MembersInjector. The steps match BillFlowPresenter_Factory.get, minus
 * construction.
 */
package com.eldelio.passapp.activity.bill_flow.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillFlowPresenter_MembersInjector implements MembersInjector<BillFlowPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public BillFlowPresenter_MembersInjector(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<BillFlowPresenter> create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new BillFlowPresenter_MembersInjector(
        securityHelperProvider,
        sharedPrefManagerProvider,
        cacheManagerProvider,
        connectivityProvider);
  }

  /**
   * Sets the same four fields in the same order as BillFlowPresenter_Factory.get; calling it again
   * replaces each field with a fresh provider result.
   */
  @Override
  public void injectMembers(BillFlowPresenter instance) {
    BasePresenter_MembersInjector.injectSecurityHelper(
        instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(
        instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(
        instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(
        instance, connectivityProvider.get());
  }
}
