/*
 * Builds ResidentialInvitePresenter objects for dependency injection. Four stored providers supply
 * a SecurityHelper, a SharedPreferencesUtil, a DBCacheManager and a Connectivity. get() creates
 * the presenter with newInstance() and then passes one value from each provider, in that order, to
 * BasePresenter_MembersInjector before returning it. create() wraps the constructor, and
 * newInstance() gives a presenter with none of the four values supplied.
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
 * Every get() call returns a new presenter, since newInstance() always constructs one.
 */
public final class ResidentialInvitePresenter_Factory implements Factory<ResidentialInvitePresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public ResidentialInvitePresenter_Factory(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public ResidentialInvitePresenter get() {
    // Construction comes before injection because the presenter's constructor takes no arguments;
    // the injection calls then run in a fixed order.
    ResidentialInvitePresenter instance = newInstance();
    // Each of the four providers is asked once per presenter; sharing of values between presenters
    // is decided by the provider bindings.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static ResidentialInvitePresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new ResidentialInvitePresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * A presenter from this method alone has not received the four values that get() passes in.
   */
  public static ResidentialInvitePresenter newInstance() {
    return new ResidentialInvitePresenter();
  }
}
