/*
 * Creates ArchivedPassesPresenter objects for Dagger. get() calls the no-argument constructor,
 * then sets the BasePresenter fields through BasePresenter_MembersInjector: security helper,
 * shared preferences, cache manager, connectivity. Every get() reads all four providers again. The
 * cacheManager that Unarchive later uses for its background refresh is whatever the cache provider
 * returned when that presenter was created.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchivedPassesPresenter_Factory
    implements Factory<ArchivedPassesPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public ArchivedPassesPresenter_Factory(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public ArchivedPassesPresenter get() {
    // The instance is built first so the four static setters have an object to write into. The
    // empty @Inject constructor assigns none of these fields.
    ArchivedPassesPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * A static entry point that only wraps the four providers; no presenter is built until get() is
   * called.
   */
  public static ArchivedPassesPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new ArchivedPassesPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  public static ArchivedPassesPresenter newInstance() {
    return new ArchivedPassesPresenter();
  }
}
