/*
 * Keeps one RSA key pair in the Android Keystore under "pass_id_alias" and uses it to sign
 * strings, to encrypt with the public key and to decrypt with the private key.
 * createAndRegisterPassIDKeys creates the pair on first use, choosing the builder by API level. It
 * then uploads the Base64 public key once, and records success in sharedPrefManager. The signing
 * and cipher methods need the pair to exist, so that call must come first. For ciphers, call
 * createRSACipher, then initEncryptorCipher or initDecryptorCipher, then encrypt or decrypt.
 */
package com.eldelio.passapp.security

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log

import androidx.annotation.WorkerThread

import com.belvelor.dagger.ScopeApplication
import com.belvelor.dagger.component.ApplicationComponent
import com.belvelor.util.connectivity.Connectivity
import com.crashlytics.android.core.CrashlyticsCore
import com.google.firebase.iid.FirebaseInstanceId
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.api.response.GenericStatusMessageResponse
import com.eldelio.passapp.utils.SharedPreferencesUtil

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Calendar
import java.util.Locale

import javax.crypto.Cipher
import javax.inject.Inject
import javax.security.auth.x500.X500Principal

import rx.Observable

@ScopeApplication
class SecurityHelper
@Inject constructor(private val context: Context, private val connectivity: Connectivity) {

    // Field-injected only inside registerPublicKey, so reading it before that call throws, as it
    // is a lateinit property.
    @Inject
    lateinit var sharedPrefManager: SharedPreferencesUtil


    // RSA PKCS#1 v1.5 signatures are deterministic, so the same message under the same key always
    // yields the same bytes.
    private fun createDBPassPhraseSignature(message: String): ByteArray {
        return signMessage(message, "SHA1withRSA")
    }

    @WorkerThread
    private fun createKeysJBMR2(alias: String): Observable<GenericStatusMessageResponse>? {
        // The certificate is valid from now until ten years later.
        val start = Calendar.getInstance(Locale.ENGLISH)
        val end = Calendar.getInstance(Locale.ENGLISH)
        end.add(Calendar.YEAR, 10)
        var tempLocale: Locale? = null
        // The default locale is switched to English only while the pair is generated, and it is
        // restored on both the success and the failure path.
        if (Locale.getDefault().language != Locale.ENGLISH.language) {
            tempLocale = Locale.getDefault()
            Locale.setDefault(Locale.ENGLISH)
        }
        val spec = KeyPairGeneratorSpec.Builder(context).setAlias(alias)
                .setSubject(X500Principal("CN=$alias"))
                .setSerialNumber(BigInteger.valueOf(Math.abs(alias.hashCode()).toLong()))
                .setStartDate(start.time).setEndDate(end.time)

        // Below KITKAT no size is set, so the builder's default key size applies.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            spec.setKeySize(2048)
        }

        val keyPairSpec = spec.build()
        try {
            // The returned pair is ignored; the keys are later looked up by alias in the store.
            val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
            generator.initialize(keyPairSpec)
            generator.generateKeyPair()
            if (tempLocale != null) {
                Locale.setDefault(tempLocale)
            }
            Log.d(SecurityHelper::class.java.simpleName, "KeyPair generated!")
            // registerPublicKey reads "pass_id_alias", which is the alias the only caller passes
            // here.
            return registerPublicKey()
        } catch (e: Exception) {
            if (tempLocale != null) {
                Locale.setDefault(tempLocale)
            }
            CrashlyticsCore.getInstance().logException(e)
            Log.e(SecurityHelper::class.java.simpleName, e.message, e)
        }

        // Reached only after an exception; registerPublicKey can also return null, so callers
        // cannot tell failure from "nothing to upload".
        return null
    }

    @TargetApi(23)
    @WorkerThread
    private fun createKeysM(alias: String, requireAuth: Boolean): Observable<GenericStatusMessageResponse>? {
        try {
            val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")

            // Allowing the SHA-512 and SHA-1 digests with PKCS#1 padding is what lets signMessage
            // use SHA512withRSA and SHA1withRSA with this key.
            val builder = KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_SIGN)
                    .setAlgorithmParameterSpec(RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setDigests(KeyProperties.DIGEST_SHA512, KeyProperties.DIGEST_SHA1)
                    .setUserAuthenticationRequired(requireAuth)

            generator.initialize(builder.build())

            generator.generateKeyPair()

            Log.d(SecurityHelper::class.java.simpleName, "KeyPair generated!")
            return registerPublicKey()
        } catch (e: Exception) {
            CrashlyticsCore.getInstance().logException(e)
            Log.e(SecurityHelper::class.java.simpleName, e.message, e)
        }

        return null
    }


    // A missing alias makes getKey return null, and the cast then throws; that is caught, so the
    // method returns null.
    private fun getPrivateKey(mAlias: String): PrivateKey? {
        return try {
            val ks = KeyStore.getInstance("AndroidKeyStore")
            ks.load(null)
            ks.getKey(mAlias, null) as PrivateKey
        } catch (e: Exception) {
            CrashlyticsCore.getInstance().logException(e)
            Log.e(TAG, e.message, e)
            null
        }

    }

    // A missing certificate makes the !! throw, and the catch turns that into null.
    private fun getPublicKey(mAlias: String): PublicKey? {
        return try {
            val ks = KeyStore.getInstance("AndroidKeyStore")
            ks.load(null)
            ks.getCertificate(mAlias)?.publicKey!!
        } catch (e: Exception) {
            CrashlyticsCore.getInstance().logException(e)
            Log.e(TAG, e.message, e)
            null
        }

    }

    // Below JELLY_BEAN_MR2 this always returns false, and a keystore error also yields false.
    private fun isKeyAliasFound(mAlias: String): Boolean {
        var entryGot = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Get the reference of the key store
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")

                // Load the key store
                keyStore.load(null)

                // Check if the alias exists.
                entryGot = keyStore.containsAlias(mAlias)
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }

        }
        return entryGot
    }

    // Returns null when offline, when the preferences are empty, or when the key is already marked
    // registered.
    private fun registerPublicKey(): Observable<GenericStatusMessageResponse>? {
        if (connectivity.haveNetworkConnection()) {
            ApplicationComponent.get().inject(this)

            if (!sharedPrefManager.isEmpty() && !sharedPrefManager.isPublicKeyRegistered) {
                val publicKey = getPublicKey("pass_id_alias")
                // The key's standard encoded form is Base64 without line breaks, so it fits into a
                // single request field.
                val encodedString = Base64.encodeToString(publicKey!!.encoded, Base64.NO_WRAP)
                val observable = IOObservables.registerPublicKey(encodedString)
                // The subscription here sets the registered flag only when the status equals
                // "Success", ignoring case; the same observable is also returned to the caller.
                observable.subscribe({
                    if ("Success".equals(it.status, true))
                        sharedPrefManager.isPublicKeyRegistered = true
                }, {
                    it.printStackTrace()
                })
                return observable
            } else
                return null
        } else return null
    }

    @WorkerThread
    private fun signMessage(message: String, signAlgorithm: String): ByteArray {
        val signature = Signature.getInstance(signAlgorithm)

        val privateKey = getPrivateKey("pass_id_alias")
        signature.initSign(privateKey!!)
        signature.update(message.toByteArray(charset = Charset.forName("UTF-8")))

        return signature.sign()
    }

    @WorkerThread
    fun createAndRegisterPassIDKeys(): Observable<GenericStatusMessageResponse>? {
        try {
            // An existing key only has its registration retried. Otherwise M and above use
            // createKeysM without user authentication, and below JELLY_BEAN_MR2 the method returns
            // null.
            if (isKeyAliasFound("pass_id_alias")) {
                return registerPublicKey()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                return createKeysM("pass_id_alias", false)
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                return createKeysJBMR2("pass_id_alias")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun createDataBasePassPhrase(): ByteArray? {
        // The signature is deterministic, so the same Firebase instance id always gives the same
        // passphrase bytes.
        return createDBPassPhraseSignature(FirebaseInstanceId.getInstance().id)
    }


    /*********************************************************************************************
     * Cipher functions
     *
     * Cipher instances are not thread-safe, so it should be used on a single thread.
     */

    @WorkerThread
    fun createRSACipher(): Cipher {
        // The result is "RSA/NONE/PKCS1Padding". With a 2048-bit key, at most 245 plaintext bytes
        // fit in one block (256 minus 11).
        val ALGORITHM = String.format("%s/%s/%s",
                KeyProperties.KEY_ALGORITHM_RSA,
                "NONE",
                KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)

        return Cipher.getInstance(ALGORITHM)
    }

    @WorkerThread
    @Synchronized
    fun decrypt(cipher: Cipher, cipherText: String): String {
        // Synchronized on this helper; the bytes are decoded as UTF-8, matching encrypt's
        // toByteArray.
        return String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)))
    }

    @WorkerThread
    @Synchronized
    fun encrypt(cipher: Cipher, plainText: String): String {

        return Base64.encodeToString(cipher.doFinal(plainText.toByteArray()), Base64.NO_WRAP)
    }

    fun getSharedPrefKeySignature(key: String): String {
        return Base64.encodeToString(signMessage(key, "SHA1withRSA"), Base64.NO_WRAP)
    }

    fun getSignedIdentityId(identityId: Long): String {
        // For example, identityId 42 at 1000 seconds gives "42;1000;" followed by the Base64
        // SHA512withRSA signature of "42;1000".
        val idAndTimeSignatureConcat = identityId.toString() +
                ';' +
                (System.currentTimeMillis() / 1000)
        val signedPassId = idAndTimeSignatureConcat + ';' + Base64.encodeToString(signMessage(idAndTimeSignatureConcat, "SHA512withRSA"), Base64.NO_WRAP)
        Log.d(SecurityHelper::class.java.simpleName, "IdentityId signed")
        return signedPassId
    }

    fun getSignedPassId(userId: Long): String {
        // Same layout as getSignedIdentityId, but with ':' as the separator, e.g.
        // "42:1000:<signature>".
        val idAndTimeSignatureConcat = userId.toString() +
                ':' +
                (System.currentTimeMillis() / 1000)
        val signedPassId = idAndTimeSignatureConcat + ':' + Base64.encodeToString(signMessage(idAndTimeSignatureConcat, "SHA512withRSA"), Base64.NO_WRAP)
        Log.d(SecurityHelper::class.java.simpleName, "PassId signed")
        return signedPassId
    }

    fun getSignedPassIdByHashId(serialSignature: String): String {
        // The layout is the 8 ASCII bytes " passid:", then a 4-byte big-endian int, then ":" plus
        // serialSignature. writeBytes keeps only the low byte of each char.
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)

        val serialAndSignatureConcat = ":" + serialSignature


        try {
            // Seconds since the epoch minus 300, so the stamp lies five minutes in the past.
            val unixTime: Int = (System.currentTimeMillis() / 1000).toInt() - 5 * 60
            dataOutputStream.writeBytes(" passid:")
            dataOutputStream.writeInt(unixTime)
            dataOutputStream.writeBytes(serialAndSignatureConcat)

            dataOutputStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        Log.d("API_MODULE", "Test Serial Base 64  Length :" + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP).length)
        // Example: a 10-character serialSignature gives 8 + 4 + 11 = 23 bytes, which encodes to 32
        // Base64 characters.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)

    }


    /**********************************************************************************************
     * Init Encryption & Decryption
     */
    @WorkerThread
    fun initDecryptorCipher(cipher: Cipher): Cipher {
        // Throws if the key is missing, because getPrivateKey returns null and the !! fails.
        cipher.init(Cipher.DECRYPT_MODE, getPrivateKey("pass_id_alias")!!)
        return cipher
    }

    @WorkerThread
    fun initEncryptorCipher(cipher: Cipher): Cipher {
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey("pass_id_alias")!!)
        return cipher
    }

    @WorkerThread
    fun removeAllKeys() {
        try {
            val ks = KeyStore.getInstance("AndroidKeyStore")
            ks.load(null)
            // Deletes only this alias and leaves the registered flag in the preferences unchanged;
            // a later createAndRegisterPassIDKeys generates a new pair.
            ks.deleteEntry("pass_id_alias")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        private val TAG = "SecurityHelper"
    }
}
