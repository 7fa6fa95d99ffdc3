/*
 * Produces SignUpFormPresenter objects for Dagger. The four stored providers supply the security
 * helper, preferences, cache manager and connectivity. Each get() call constructs a new presenter,
 * then fills those four BasePresenter dependencies through BasePresenter_MembersInjector. Sharing
 * of the dependencies between presenters follows the providers' own scoping, because each get()
 * queries all of them again.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpFormPresenter_Factory implements Factory<SignUpFormPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public SignUpFormPresenter_Factory(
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
  public SignUpFormPresenter get() {
    SignUpFormPresenter instance = new SignUpFormPresenter();
    // Injection follows construction, so nothing in the SignUpFormPresenter constructor may rely
    // on these four fields. The sequence matches the members injector for this presenter.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Wraps the four providers without calling any of them; values are only requested when get()
   * runs.
   */
  public static SignUpFormPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new SignUpFormPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Gives a presenter whose four BasePresenter dependencies are all unset. Inject them before the
   * presenter touches them.
   */
  public static SignUpFormPresenter newInstance() {
    return new SignUpFormPresenter();
  }
}
