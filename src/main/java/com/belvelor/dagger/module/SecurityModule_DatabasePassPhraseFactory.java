/*
 * Provides the database passphrase as a byte array by passing a SecurityHelper from its provider
 * to SecurityModule.databasePassPhrase. Unlike the other factories in this package, neither method
 * checks for null.
 */
package com.belvelor.dagger.module;

import com.eldelio.passapp.security.SecurityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class SecurityModule_DatabasePassPhraseFactory implements Factory<byte[]> {
  private final SecurityModule module;

  private final Provider<SecurityHelper> securityHelperProvider;

  public SecurityModule_DatabasePassPhraseFactory(SecurityModule module,
      Provider<SecurityHelper> securityHelperProvider) {
    this.module = module;
    this.securityHelperProvider = securityHelperProvider;
  }

  @Override
  @Nullable
  public byte[] get() {
    return databasePassPhrase(module, securityHelperProvider.get());
  }

  @Nullable
  public static byte[] databasePassPhrase(SecurityModule instance, SecurityHelper securityHelper) {
    // No checkNotNull wraps this call, in line with the @Nullable marks on both methods. A null
    // array from the module goes straight to the caller, so callers must handle a missing
    // passphrase.
    return instance.databasePassPhrase(securityHelper);
  }

  public static SecurityModule_DatabasePassPhraseFactory create(SecurityModule module,
      Provider<SecurityHelper> securityHelperProvider) {
    return new SecurityModule_DatabasePassPhraseFactory(module, securityHelperProvider);
  }
}
