/*
 * Dagger factory that builds SharedPreferencesUtil through its injected constructor. It passes in
 * the security helper, the two named ciphers and the SharedPreferences object from their
 * providers. The encryptor and decryptor providers share the type Cipher, so only their position
 * in create and in the constructor decides which becomes the encryptor. Each get builds a new
 * instance; keeping a single one depends on the scope the component applies.
 */
package com.eldelio.passapp.utils;

import android.content.SharedPreferences;

import com.eldelio.passapp.security.SecurityHelper;

import dagger.internal.Factory;

import javax.crypto.Cipher;
import javax.inject.Provider;

public final class SharedPreferencesUtil_Factory implements Factory<SharedPreferencesUtil> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<Cipher> sharedPrefEncryptorProvider;

  private final Provider<Cipher> sharedPrefDecryptorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesUtil_Factory(Provider<SecurityHelper> securityHelperProvider,
      Provider<Cipher> sharedPrefEncryptorProvider,
      Provider<Cipher> sharedPrefDecryptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefEncryptorProvider = sharedPrefEncryptorProvider;
    this.sharedPrefDecryptorProvider = sharedPrefDecryptorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static SharedPreferencesUtil_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<Cipher> sharedPrefEncryptorProvider,
      Provider<Cipher> sharedPrefDecryptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesUtil_Factory(securityHelperProvider, sharedPrefEncryptorProvider, sharedPrefDecryptorProvider, sharedPreferencesProvider);
  }

  public static SharedPreferencesUtil newInstance(SecurityHelper securityHelper,
      Cipher encryptCipher, Cipher decryptCipher, SharedPreferences sharedPreferences) {
    return new SharedPreferencesUtil(securityHelper, encryptCipher, decryptCipher, sharedPreferences);
  }

  @Override
  public SharedPreferencesUtil get() {
    // Providers are called in constructor order: security helper, encryptor, decryptor,
    // preferences.
    return newInstance(securityHelperProvider.get(), sharedPrefEncryptorProvider.get(), sharedPrefDecryptorProvider.get(), sharedPreferencesProvider.get());
  }
}
