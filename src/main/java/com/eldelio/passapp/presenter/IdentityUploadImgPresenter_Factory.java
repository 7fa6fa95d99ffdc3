/*
 * Creates IdentityUploadImgPresenter objects for Dagger. get builds a presenter with the
 * no-argument constructor and then sets only the four BasePresenter fields, so the presenter
 * receives no dependencies of its own here. Every get call returns a new presenter and asks each
 * provider once; newInstance skips injection entirely.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentityUploadImgPresenter_Factory implements Factory<IdentityUploadImgPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public IdentityUploadImgPresenter_Factory(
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
   * Injection follows construction, so the constructor cannot use the security helper,
   * preferences, cache manager or connectivity.
   */
  @Override
  public IdentityUploadImgPresenter get() {
    IdentityUploadImgPresenter instance = new IdentityUploadImgPresenter();
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Forwards to the constructor; no provider is called yet.
   */
  public static IdentityUploadImgPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new IdentityUploadImgPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Returns the presenter with none of the four base fields set; they must be injected before use.
   */
  public static IdentityUploadImgPresenter newInstance() {
    return new IdentityUploadImgPresenter();
  }
}
