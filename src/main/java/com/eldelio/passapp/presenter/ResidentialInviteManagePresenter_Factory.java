/*
 * Builds ResidentialInviteManagePresenter objects for dependency injection. The four Provider
 * fields hold sources for a SecurityHelper, a SharedPreferencesUtil, a DBCacheManager and a
 * Connectivity. get() constructs a presenter through newInstance() and then passes one value from
 * each provider to BasePresenter_MembersInjector before returning it. create() is a static
 * shortcut for the constructor, while newInstance() alone yields a presenter that has received
 * none of the four values.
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
 * As a dagger Factory, callers obtain presenters through get(), and each call returns a distinct
 * presenter because newInstance() uses new every time.
 */
public final class ResidentialInviteManagePresenter_Factory implements Factory<ResidentialInviteManagePresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public ResidentialInviteManagePresenter_Factory(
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
  public ResidentialInviteManagePresenter get() {
    // The presenter is built with no arguments, so the four values can only be supplied
    // afterwards, in the fixed order: security helper, shared preferences, cache manager,
    // connectivity.
    ResidentialInviteManagePresenter instance = newInstance();
    // Each provider's get() is called once per presenter; whether presenters share these values
    // depends on how the providers are bound, not on this class.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static ResidentialInviteManagePresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new ResidentialInviteManagePresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Returns a bare presenter, so a caller using it directly must supply the four values itself, as
   * get() does.
   */
  public static ResidentialInviteManagePresenter newInstance() {
    return new ResidentialInviteManagePresenter();
  }
}
