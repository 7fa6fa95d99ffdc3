/*
 * Supplies PassValidatorPresenter instances to Dagger. The presenter is built with its no-argument
 * constructor, then receives only the four BasePresenter collaborators: security helper,
 * preferences wrapper, cache manager and connectivity. No subclass-specific members are set. The
 * four providers are captured once and resolved on every get(), so each call creates a separate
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

public final class PassValidatorPresenter_Factory implements Factory<PassValidatorPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  /**
   * Uses the fully qualified Connectivity type, which is the same class as the imported one.
   */
  private final Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider;

  public PassValidatorPresenter_Factory(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public PassValidatorPresenter get() {
    // The instance exists before any setter runs, and all four base fields stay null until the
    // calls below.
    PassValidatorPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; providers must be passed in the same order.
   */
  public static PassValidatorPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider) {
    return new PassValidatorPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Returns a presenter that has not been injected; its base fields are null until members are
   * set.
   */
  public static PassValidatorPresenter newInstance() {
    return new PassValidatorPresenter();
  }
}
