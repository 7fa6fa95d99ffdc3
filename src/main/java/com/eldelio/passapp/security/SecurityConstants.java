/*
 * Constants for RSA key handling in the Android keystore: the key algorithm, size, padding and
 * block mode, a separate key alias for each stored item, the signature algorithms, and the names
 * used to tell apart injected bindings.
 */
package com.eldelio.passapp.security;

import android.security.keystore.KeyProperties;

public interface SecurityConstants {
	String TYPE_RSA = "RSA";

	int KEY_SIZE = 2048;
	String PADDING_TYPE = "PKCS1Padding";

	String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";

	String KEY_ALIAS_PASS_ID = "pass_id_alias";
	String KEY_ALIAS_CACHE_DB = "cache_db_alias";
	String KEY_ALIAS_SHARED_PREFERENCES = "shared_pref_alias";
	/**
	 * The shared-preferences and database signature constants hold the same algorithm value, while
	 * the pass-id one uses a SHA-512 digest.
	 */
	String SIGNATURE_SHARED_PREFERENCES_KEY = "SHA1withRSA";
	String SIGNATURE_DATABASE_PASS_PHRASE = "SHA1withRSA";
	String SIGNATURE_PASS_ID = "SHA512withRSA";
	String BLOCKING_MODE = "NONE";
	
	interface Dagger {
		String NAME_SHARED_PREF_ENCRYPTOR = "shared_pref_encryptor";
		String NAME_SHARED_PREF_DECRYPTOR = "shared_pref_decryptor";
		String NAME_RSA_CIPHER = "rsa_cipher";
		String NAME_DB_PASSPHRASE = "database_passphrase";
	}
}
