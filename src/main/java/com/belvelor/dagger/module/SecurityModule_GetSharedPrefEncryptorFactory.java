/*
 * Produces the Cipher returned by SecurityModule.getSharedPrefEncryptor, which is fed a
 * SecurityHelper and a Cipher drawn from their providers on each get. It mirrors the decryptor
 * factory, with the same argument order and the same non-null rule, but calls the encryptor method
 * on the module.
 */
package com.belvelor.dagger.module;

import com.eldelio.passapp.security.SecurityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.crypto.Cipher;
import javax.inject.Provider;

public final class SecurityModule_GetSharedPrefEncryptorFactory implements Factory<Cipher> {
  private final SecurityModule module;

  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<Cipher> cipherProvider;

  public SecurityModule_GetSharedPrefEncryptorFactory(SecurityModule module,
      Provider<SecurityHelper> securityHelperProvider, Provider<Cipher> cipherProvider) {
    this.module = module;
    this.securityHelperProvider = securityHelperProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public Cipher get() {
    // The providers are resolved in argument order, SecurityHelper first and then Cipher, and
    // fresh on each call; nothing is stored between calls.
    return getSharedPrefEncryptor(module, securityHelperProvider.get(), cipherProvider.get());
  }

  public static Cipher getSharedPrefEncryptor(SecurityModule instance,
      SecurityHelper securityHelper, Cipher cipher) {
    // The module must not return null here. Otherwise checkNotNull throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.getSharedPrefEncryptor(securityHelper, cipher), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecurityModule_GetSharedPrefEncryptorFactory create(SecurityModule module,
      Provider<SecurityHelper> securityHelperProvider, Provider<Cipher> cipherProvider) {
    return new SecurityModule_GetSharedPrefEncryptorFactory(module, securityHelperProvider, cipherProvider);
  }
}
