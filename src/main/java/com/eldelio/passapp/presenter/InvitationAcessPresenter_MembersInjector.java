/*
 * Injects the four base-presenter dependencies into an InvitationAcessPresenter created by someone
 * else. Each injectMembers call resolves the security helper, shared preferences, cache manager
 * and connectivity providers, in that order. It writes each result through the static setters of
 * BasePresenter_MembersInjector.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationAcessPresenter_MembersInjector
    implements MembersInjector<InvitationAcessPresenter> {
  /**
   * Held as providers so that resolution waits for each injectMembers call.
   */
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public InvitationAcessPresenter_MembersInjector(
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
   * Static counterpart of the constructor; it wraps the providers and resolves none of them.
   */
  public static MembersInjector<InvitationAcessPresenter> create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new InvitationAcessPresenter_MembersInjector(
        securityHelperProvider,
        sharedPrefManagerProvider,
        cacheManagerProvider,
        connectivityProvider);
  }

  @Override
  public void injectMembers(InvitationAcessPresenter instance) {
    // Calling injectMembers twice on the same presenter repeats all four provider lookups instead
    // of reusing the earlier values.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
  }
}
