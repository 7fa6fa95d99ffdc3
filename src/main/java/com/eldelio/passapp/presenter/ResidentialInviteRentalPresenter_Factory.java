/*
 * Builds ResidentialInviteRentalPresenter objects for dependency injection. The four Provider
 * fields are the sources of a SecurityHelper, a SharedPreferencesUtil, a DBCacheManager and a
 * Connectivity. get() makes a presenter with newInstance() and then gives it one value from each
 * provider through BasePresenter_MembersInjector before returning it. create() is a static form of
 * the constructor; newInstance() by itself leaves the presenter without the four values.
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
 * Presenters are obtained through get(), and each call returns a separate instance because
 * newInstance() uses new.
 */
public final class ResidentialInviteRentalPresenter_Factory implements Factory<ResidentialInviteRentalPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public ResidentialInviteRentalPresenter_Factory(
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
  public ResidentialInviteRentalPresenter get() {
    // The no-argument construction has to happen first, so the four values follow through member
    // injection in the order security helper, shared preferences, cache manager, connectivity.
    ResidentialInviteRentalPresenter instance = newInstance();
    // One get() per provider per presenter; whether two presenters share a value depends on how
    // each provider is bound.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static ResidentialInviteRentalPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new ResidentialInviteRentalPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * The presenter returned here has received none of the values that get() supplies afterwards.
   */
  public static ResidentialInviteRentalPresenter newInstance() {
    return new ResidentialInviteRentalPresenter();
  }
}
