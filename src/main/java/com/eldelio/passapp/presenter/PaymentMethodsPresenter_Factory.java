/*
 * Creates PaymentMethodsPresenter instances for Dagger. Each get() calls the no-argument
 * constructor, then sets the four BasePresenter collaborators from their providers: security
 * helper, shared preferences wrapper, cache manager and connectivity. No subclass-specific
 * dependency is set here. Providers are captured once in the constructor, and each get() returns a
 * distinct presenter.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsPresenter_Factory implements Factory<PaymentMethodsPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  /**
   * Fully qualified, but the same Connectivity type imported above.
   */
  private final Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider;

  public PaymentMethodsPresenter_Factory(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public PaymentMethodsPresenter get() {
    // Dependencies are set only after construction, so the presenter's constructor cannot use any
    // of them.
    PaymentMethodsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; argument order must match the field order.
   */
  public static PaymentMethodsPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider) {
    return new PaymentMethodsPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Returns a presenter with null base fields until injection.
   */
  public static PaymentMethodsPresenter newInstance() {
    return new PaymentMethodsPresenter();
  }
}
