/*
 * Builds SecurityHelper instances for Dagger. get() reads a Context and a Connectivity from their
 * providers to construct the helper. It then sets the helper's sharedPrefManager field through
 * SecurityHelper_MembersInjector. The providers are stored at construction and only read when
 * get() runs, so each call can yield a fresh helper.
 */
package com.eldelio.passapp.security;

import android.content.Context;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityHelper_Factory implements Factory<SecurityHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  public SecurityHelper_Factory(
      Provider<Context> contextProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider) {
    this.contextProvider = contextProvider;
    this.connectivityProvider = connectivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public SecurityHelper get() {
    // The constructor runs before field injection, so sharedPrefManager is not yet set by this
    // factory while SecurityHelper's constructor executes.
    SecurityHelper instance = newInstance(contextProvider.get(), connectivityProvider.get());
    SecurityHelper_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    return instance;
  }

  public static SecurityHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider) {
    return new SecurityHelper_Factory(contextProvider, connectivityProvider, sharedPrefManagerProvider);
  }

  /**
   * Constructs the helper without field injection, so a caller using this alone must set
   * sharedPrefManager itself.
   */
  public static SecurityHelper newInstance(Context context, Connectivity connectivity) {
    return new SecurityHelper(context, connectivity);
  }
}
