/*
 * Sets the four dependency fields that a BaseListPresenter inherits from BasePresenter, for any
 * element type T and view type V. The work is delegated to the static setters of
 * BasePresenter_MembersInjector, since BaseListPresenter declares no injected fields of its own.
 */
package com.eldelio.passapp.presenter.base;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.eldelio.passscan.view.LoadListView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameters mirror BaseListPresenter's only to match MembersInjector's generic
 * signature; injection is the same for every T and V.
 */
public final class BaseListPresenter_MembersInjector<T, V extends LoadListView<T>>
    implements MembersInjector<BaseListPresenter<T, V>> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public BaseListPresenter_MembersInjector(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider, Provider<Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Static factory that forwards the providers to the constructor, with T and V inferred at the
   * call site.
   */
  public static <T, V extends LoadListView<T>> MembersInjector<BaseListPresenter<T, V>> create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider, Provider<Connectivity> connectivityProvider) {
    return new BaseListPresenter_MembersInjector<T, V>(
        securityHelperProvider,
        sharedPrefManagerProvider,
        cacheManagerProvider,
        connectivityProvider);
  }

  @Override
  public void injectMembers(BaseListPresenter<T, V> instance) {
    // Each call draws a fresh get() from every provider, in a fixed order: security helper,
    // preferences, cache, connectivity.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(
        instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
  }
}
