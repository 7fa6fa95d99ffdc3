/*
 * Produces TransactionIdentityScanPresenter objects ready for use. get() calls newInstance() for a
 * bare object, then supplies the security helper, shared preferences utility, cache manager and
 * connectivity from the stored providers. Nothing is cached, so each get() returns a distinct
 * presenter.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionIdentityScanPresenter_Factory
    implements Factory<TransactionIdentityScanPresenter> {
  /**
   * Provider fields are assigned once in the constructor and read only inside get().
   */
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public TransactionIdentityScanPresenter_Factory(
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
  public TransactionIdentityScanPresenter get() {
    // Construction comes first and injection second, so these four dependencies are still unset
    // while the presenter's own constructor runs.
    TransactionIdentityScanPresenter instance = newInstance();
    // Dependencies are pulled from the providers one at a time, when get() runs. If a provider
    // throws, the new presenter is left partly injected and is never returned.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static TransactionIdentityScanPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new TransactionIdentityScanPresenter_Factory(
        securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Builds the raw object only, with none of the four base dependencies set.
   */
  public static TransactionIdentityScanPresenter newInstance() {
    return new TransactionIdentityScanPresenter();
  }
}
