/*
 * Fills the four collaborators that PassIdPresenter inherits from BasePresenter on an instance
 * that already exists: a SecurityHelper, a SharedPreferencesUtil, a DBCacheManager and a
 * Connectivity checker. The constructor captures the Dagger providers once. Each injectMembers
 * call then asks every provider for a value and passes it to the matching static setter on
 * BasePresenter_MembersInjector. That setter call is the only work it does on the presenter.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassIdPresenter_MembersInjector implements MembersInjector<PassIdPresenter> {
  /**
   * Providers are stored rather than resolved values, so each injection asks for a value again.
   */
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider;

  public PassIdPresenter_MembersInjector(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Static entry point that does exactly what the constructor does, but returns the result typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<PassIdPresenter> create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider) {
    return new PassIdPresenter_MembersInjector(securityHelperProvider, sharedPrefManagerProvider,
        cacheManagerProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(PassIdPresenter instance) {
    // Nothing is cached here. Whether the presenter gets a shared or a fresh object depends on how
    // each provider is scoped.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
  }
}
