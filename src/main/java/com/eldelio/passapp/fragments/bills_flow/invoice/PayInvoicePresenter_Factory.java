/*
 * Creates invoice payment presenters and fills their four inherited dependencies. get builds a
 * plain instance with newInstance and then passes one value from each provider to the base
 * presenter's injector. A presenter from get is therefore complete, while one from newInstance
 * alone has none of these fields set. create only wraps the four providers in a new factory.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayInvoicePresenter_Factory implements Factory<PayInvoicePresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public PayInvoicePresenter_Factory(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public PayInvoicePresenter get() {
    // Construction comes first because the dependencies are set on the finished object, not passed
    // as constructor parameters.
    PayInvoicePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // Each call to get asks every provider again, so whether presenters share these dependencies
    // depends on the providers.
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static PayInvoicePresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new PayInvoicePresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Plain constructor call with no injection; callers must fill the fields themselves.
   */
  public static PayInvoicePresenter newInstance() {
    return new PayInvoicePresenter();
  }
}
