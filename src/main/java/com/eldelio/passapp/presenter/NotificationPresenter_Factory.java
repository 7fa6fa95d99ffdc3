/*
 * Supplies NotificationPresenter objects to Dagger. get builds one through the @Inject no-argument
 * constructor and then fills its four BasePresenter fields from the stored providers. Each get
 * asks every provider again, so any sharing of the security helper, preferences, cache or
 * connectivity objects comes from how those providers are scoped.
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
 * One provider is kept for each injected base field. They are final and set only by the
 * constructor.
 */
public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public NotificationPresenter_Factory(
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
  public NotificationPresenter get() {
    NotificationPresenter instance = newInstance();
    // Injection runs after construction, in the order security helper, shared preferences, cache
    // manager, connectivity. The cacheManager field that NotificationPresenter loads pages through
    // is filled by the third step.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static NotificationPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    // Only captures the providers. No provider is queried until get is called.
    return new NotificationPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * The returned presenter has none of its base fields set, so using it before injection would
   * leave those fields null.
   */
  public static NotificationPresenter newInstance() {
    return new NotificationPresenter();
  }
}
