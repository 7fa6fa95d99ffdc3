/*
 * Dagger factory that builds a VerificationPresenter and then fills its base-presenter fields. get
 * calls the constructor with a security helper and then injects all four base dependencies,
 * security helper included. The only state is the four providers, one per dependency, read again
 * on each get.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationPresenter_Factory implements Factory<VerificationPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public VerificationPresenter_Factory(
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
   * Static entry point that wraps the four providers in a new factory.
   */
  public static VerificationPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new VerificationPresenter_Factory(
        securityHelperProvider,
        sharedPrefManagerProvider,
        cacheManagerProvider,
        connectivityProvider);
  }

  /**
   * Builds the presenter from its constructor argument only; the base fields stay unset until get
   * injects them.
   */
  public static VerificationPresenter newInstance(SecurityHelper securityHelper) {
    return new VerificationPresenter(securityHelper);
  }

  /**
   * The security-helper provider is read twice, once for the constructor and once for the base
   * field. The two may be different objects unless that provider is scoped.
   */
  @Override
  public VerificationPresenter get() {
    VerificationPresenter instance =
        newInstance(securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }
}
