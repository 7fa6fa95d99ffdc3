/*
 * Sets the four BasePresenter dependencies on an existing SharePresenter, whatever its view type.
 * One provider is stored per dependency. Each injectMembers call pulls a value from every provider
 * and passes it to BasePresenter_MembersInjector in a fixed order: security helper, preferences,
 * cache, then connectivity.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.eldelio.passapp.view.IView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePresenter_MembersInjector<T extends IView> implements MembersInjector<SharePresenter<T>> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public SharePresenter_MembersInjector(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * T is inferred from the caller's context. It only fixes the compile-time type, since injection
   * goes through BasePresenter_MembersInjector and never depends on T.
   */
  public static <T extends IView> MembersInjector<SharePresenter<T>> create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new SharePresenter_MembersInjector<T>(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Every provider is read again on each call, and all four fields are overwritten. Repeated
   * injection therefore replaces earlier values rather than keeping the first ones.
   */
  @Override
  public void injectMembers(SharePresenter<T> instance) {
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
  }
}
