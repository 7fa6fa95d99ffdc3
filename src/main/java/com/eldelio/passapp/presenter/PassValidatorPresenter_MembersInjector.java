/*
 * Sets the inherited dependencies on a PassValidatorPresenter that already exists. The constructor
 * keeps four providers, for the security helper, preferences wrapper, cache manager and
 * connectivity. injectMembers fetches a value from each provider and passes it to the
 * corresponding BasePresenter_MembersInjector setter, in that order. The presenter gets only these
 * base setters.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassValidatorPresenter_MembersInjector implements MembersInjector<PassValidatorPresenter> {
  /**
   * Providers are kept so each injection resolves current values.
   */
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider;

  public PassValidatorPresenter_MembersInjector(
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
   * Static entry point equal to the constructor, typed as MembersInjector.
   */
  public static MembersInjector<PassValidatorPresenter> create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider) {
    return new PassValidatorPresenter_MembersInjector(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(PassValidatorPresenter instance) {
    // Each provider's get() runs on every injection; sharing depends on provider scope.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
  }
}
