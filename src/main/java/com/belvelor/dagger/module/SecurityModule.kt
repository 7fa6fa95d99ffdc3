/*
 * Derives security objects from one application-scoped SecurityHelper: the database passphrase,
 * plus encryptor and decryptor Ciphers for shared preferences, each initialised from an RSA
 * Cipher.
 */
package com.belvelor.dagger.module

import android.content.Context
import com.belvelor.dagger.ScopeApplication
import com.belvelor.util.connectivity.Connectivity
import com.eldelio.passapp.security.SecurityHelper
import dagger.Module
import dagger.Provides
import javax.crypto.Cipher
import javax.inject.Named

@Module
class SecurityModule {

    @ScopeApplication
    @Provides
    @Named("database_passphrase")
    fun databasePassPhrase(securityHelper: SecurityHelper): ByteArray? {
        return securityHelper.createDataBasePassPhrase()
    }

    /**
     * Scoped, so the initialised decryptor is built once and reused for the component's lifetime.
     */
    @ScopeApplication
    @Provides
    @Named("shared_pref_decryptor")
    fun getSharedPrefDecryptor(
        securityHelper: SecurityHelper,
        @Named("rsa_cipher") cipher: Cipher
    ): Cipher {
        return securityHelper.initDecryptorCipher(cipher)
    }

    @ScopeApplication
    @Provides
    @Named("shared_pref_encryptor")
    fun getSharedPrefEncryptor(
        securityHelper: SecurityHelper,
        @Named("rsa_cipher") cipher: Cipher
    ): Cipher {
        return securityHelper.initEncryptorCipher(cipher)
    }

    /**
     * Unscoped, so each injection calls createRSACipher again and the encryptor and decryptor each
     * receive their own result. A shared Cipher would let one init call reset the other's mode.
     */
    @Provides
    @Named("rsa_cipher")
    fun rsaCipher(securityHelper: SecurityHelper): Cipher {
        return securityHelper.createRSACipher()
    }

    @ScopeApplication
    @Provides
    fun securityHelper(context: Context, connectivity: Connectivity): SecurityHelper {
        return SecurityHelper(context, connectivity)
    }
}
