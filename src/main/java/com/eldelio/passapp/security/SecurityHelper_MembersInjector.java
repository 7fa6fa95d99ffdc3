/*
 * Sets the sharedPrefManager field on a SecurityHelper that already exists. injectMembers reads
 * the provider on each call. The static injectSharedPrefManager does the same assignment and is
 * also called by SecurityHelper_Factory right after construction.
 */
package com.eldelio.passapp.security;

import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityHelper_MembersInjector implements MembersInjector<SecurityHelper> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  public SecurityHelper_MembersInjector(Provider<SharedPreferencesUtil> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<SecurityHelper> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider) {
    return new SecurityHelper_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(SecurityHelper instance) {
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(SecurityHelper instance,
      SharedPreferencesUtil sharedPrefManager) {
    // Assigns the field directly, so the field must be visible to this package, and a later call
    // replaces any earlier value.
    instance.sharedPrefManager = sharedPrefManager;
  }
}
