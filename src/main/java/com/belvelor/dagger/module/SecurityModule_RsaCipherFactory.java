/*
 * Supplies the Cipher made by SecurityModule.rsaCipher from a SecurityHelper obtained through its
 * provider on each get. The static rsaCipher method performs the same call directly and refuses a
 * null result.
 */
package com.belvelor.dagger.module;

import com.eldelio.passapp.security.SecurityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.crypto.Cipher;
import javax.inject.Provider;

public final class SecurityModule_RsaCipherFactory implements Factory<Cipher> {
  private final SecurityModule module;

  private final Provider<SecurityHelper> securityHelperProvider;

  public SecurityModule_RsaCipherFactory(SecurityModule module,
      Provider<SecurityHelper> securityHelperProvider) {
    this.module = module;
    this.securityHelperProvider = securityHelperProvider;
  }

  @Override
  public Cipher get() {
    // The SecurityHelper is fetched on every call, so any sharing of that helper depends on how
    // its provider was built.
    return rsaCipher(module, securityHelperProvider.get());
  }

  public static Cipher rsaCipher(SecurityModule instance, SecurityHelper securityHelper) {
    // A null Cipher from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.rsaCipher(securityHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecurityModule_RsaCipherFactory create(SecurityModule module,
      Provider<SecurityHelper> securityHelperProvider) {
    return new SecurityModule_RsaCipherFactory(module, securityHelperProvider);
  }
}
