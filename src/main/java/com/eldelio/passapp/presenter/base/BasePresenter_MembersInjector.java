/*
 * Assigns the four protected dependency fields of BasePresenter from Dagger providers. The static
 * inject methods are the single place these fields are written: injectMembers here calls them, and
 * so do the injectors of BaseListPresenter and VerificationPresenter. Each assignment is a plain
 * field write with no null check, so a provider returning null leaves that dependency null.
 */
package com.eldelio.passapp.presenter.base;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.eldelio.passapp.view.IView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Parameterised by the view type only to satisfy MembersInjector's generic signature.
 */
public final class BasePresenter_MembersInjector<T extends IView>
    implements MembersInjector<BasePresenter<T>> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public BasePresenter_MembersInjector(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider, Provider<Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same four providers.
   */
  public static <T extends IView> MembersInjector<BasePresenter<T>> create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider, Provider<Connectivity> connectivityProvider) {
    return new BasePresenter_MembersInjector<T>(
        securityHelperProvider,
        sharedPrefManagerProvider,
        cacheManagerProvider,
        connectivityProvider);
  }

  @Override
  public void injectMembers(BasePresenter<T> instance) {
    // The order matches the subclass injectors: security helper, preferences, cache, connectivity.
    injectSecurityHelper(instance, securityHelperProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Public static so injectors in other packages can set a field that is visible only within this
   * package and to subclasses.
   */
  public static <T extends IView> void injectSecurityHelper(
      BasePresenter<T> instance, SecurityHelper securityHelper) {
    instance.securityHelper = securityHelper;
  }

  public static <T extends IView> void injectSharedPrefManager(
      BasePresenter<T> instance, SharedPreferencesUtil sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static <T extends IView> void injectCacheManager(
      BasePresenter<T> instance, DBCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static <T extends IView> void injectConnectivity(
      BasePresenter<T> instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }
}
