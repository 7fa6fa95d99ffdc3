/*
 * Builds ScannedPassDetailsPresenter objects for dependency injection. Four stored providers yield
 * a SecurityHelper, a SharedPreferencesUtil, a DBCacheManager and a Connectivity. get() constructs
 * the presenter via newInstance() and then passes it one value from each provider, in that order,
 * through BasePresenter_MembersInjector. create() is a static form of the constructor, and
 * newInstance() returns a presenter with none of those values supplied.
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
 * Each get() call produces a new presenter, because newInstance() always constructs one.
 */
public final class ScannedPassDetailsPresenter_Factory implements Factory<ScannedPassDetailsPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public ScannedPassDetailsPresenter_Factory(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public ScannedPassDetailsPresenter get() {
    // The constructor takes no arguments, so the four values can only be passed in after
    // construction, one injection call at a time.
    ScannedPassDetailsPresenter instance = newInstance();
    // Each provider is queried once per presenter; value sharing across presenters is set by the
    // provider bindings.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static ScannedPassDetailsPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new ScannedPassDetailsPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * A presenter from this method alone lacks the four values that get() adds.
   */
  public static ScannedPassDetailsPresenter newInstance() {
    return new ScannedPassDetailsPresenter();
  }
}
