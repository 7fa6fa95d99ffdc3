/*
 * Stores app state in one SharedPreferences instance under three key schemes. Most keys pass
 * through encode, which replaces the name with a signature from SecurityHelper. The tokens and the
 * first-run flag use plain names. Entries under the "prefix.preferences." prefix are read by the
 * getOld methods, removed by deleteOldPreferences, and also hold the transfer_text flag. Only the
 * user hash id value is encrypted. Reads return defaults (empty string, 0, false, true or null)
 * when a key is absent, and every write uses apply.
 */
package com.eldelio.passapp.utils;

import android.content.SharedPreferences;

import com.belvelor.dagger.ScopeApplication;
import com.google.gson.Gson;
import com.eldelio.passapp.data.gson.GsonFactory;
import com.eldelio.passapp.data.model.AppReleaseConfiguration;
import com.eldelio.passapp.security.SecurityHelper;

import javax.crypto.Cipher;
import javax.inject.Inject;
import javax.inject.Named;

@ScopeApplication
public class SharedPreferencesUtil {

    public static final String SHARED_PREFERENCE_NAME = "passapp_prefs";
    private static final String PREFIX_PREFERENCES = "prefix.preferences.";
    private static final String PREFERENCE_USER_FIRST_RUN = "user_first_run";
    private static final String PREFERENCE_ACCESS_TOKEN = "access_token";
    private static final String PREFERENCE_REFRESH_TOKEN = "refresh_token";
    private static final String PREFERENCE_UNREAD_NOTIFICATIONS = "unread_notifications";

    private static final String PREFERENCE_CURRENT_USER = "current_user";
    private static final String PREFERENCE_LATEST_APP_RELEASE_CONFIGURATIONS = "latest_app_release_configurations";
    private static final String PREFERENCE_LATEST_APP_RELEASE_CHECK_TIME = "latest_release_configurations_time";
    private static final String PREFERENCE_USER_PERMISSION = "user_permission";
    private static final String PREFERENCE_USER_HASH_ID = "user_hash_id";

    private static final String PUBLIC_KEY_REGISTERED = "public_key_registered";
    private static final String PREFERENCE_PUSH_TOKEN_SENT = "push_token_sent_fcm4";
    /**
     * Not final because reInitCiphers replaces both ciphers after construction.
     */
    @Named("shared_pref_encryptor")
    private Cipher sharedPrefEncryptor;
    @Named("shared_pref_decryptor")
    private Cipher sharedPrefDecryptor;

    private SharedPreferences sharedPreferences;
    private final SecurityHelper securityHelper;

    @Inject
    public SharedPreferencesUtil(SecurityHelper securityHelper, @Named("shared_pref_encryptor") Cipher encryptCipher, @Named("shared_pref_decryptor") Cipher decryptCipher, SharedPreferences sharedPreferences) {
        this.securityHelper = securityHelper;
        this.sharedPrefEncryptor = encryptCipher;
        this.sharedPrefDecryptor = decryptCipher;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Both helpers pass the current cipher to SecurityHelper and catch nothing, so any failure
     * there reaches the caller.
     */
    private String decrypt(String data) {
        return securityHelper.decrypt(sharedPrefDecryptor, data);
    }

    /**
     * Turns a key name into the name actually stored. A key must go through encode on both read
     * and write; reading it with the raw name finds nothing.
     */
    private String encode(String originalKey) {
        return securityHelper.getSharedPrefKeySignature(originalKey);
    }

    private String encrypt(String data) {
        return securityHelper.encrypt(sharedPrefEncryptor, data);
    }

    public int GetUnreadNotifications() {
        return this.sharedPreferences.getInt(encode(PREFERENCE_UNREAD_NOTIFICATIONS), 0);
    }

    public void SetUnreadNotifications(int number) {
        this.sharedPreferences.edit().putInt(encode(PREFERENCE_UNREAD_NOTIFICATIONS), number).apply();
    }

    /**
     * Clears the whole file: signed keys, plain-key tokens and prefixed entries alike.
     */
    public void clearAllData() {
        sharedPreferences.edit().clear().apply();
    }

    /**
     * Removes seven prefixed entries in one edit. The prefixed transfer_text flag is not among
     * them, so it survives this call.
     */
    public void deleteOldPreferences() {
        sharedPreferences.edit().remove(PREFIX_PREFERENCES + PREFERENCE_ACCESS_TOKEN)
                .remove(PREFIX_PREFERENCES + PREFERENCE_REFRESH_TOKEN)
                .remove(PREFIX_PREFERENCES + PREFERENCE_CURRENT_USER)
                .remove(PREFIX_PREFERENCES + PUBLIC_KEY_REGISTERED)
                .remove(PREFIX_PREFERENCES + PREFERENCE_LATEST_APP_RELEASE_CONFIGURATIONS)
                .remove(PREFIX_PREFERENCES + PREFERENCE_PUSH_TOKEN_SENT)
                .remove(PREFIX_PREFERENCES + PREFERENCE_USER_PERMISSION).apply();
    }

    public String getAccessToken() {
        // Uses the plain key that saveTokens writes. An absent token becomes an empty string, so
        // callers cannot tell it apart from an empty stored token.
        String accessToken = sharedPreferences.getString(PREFERENCE_ACCESS_TOKEN, null);
        return accessToken != null ? accessToken : "";
    }

    public AppReleaseConfiguration getAppReleaseConfigurations() {
        // A missing entry returns null at once. JSON that fails to parse is printed and also gives
        // null, so callers see both cases the same way.
        String json = sharedPreferences.getString(encode(PREFERENCE_LATEST_APP_RELEASE_CONFIGURATIONS), null);
        if (json == null)
            return null;
        AppReleaseConfiguration appReleaseConfiguration = null;
        try {
            appReleaseConfiguration = GsonFactory.getGsonInstance().fromJson(json, AppReleaseConfiguration.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appReleaseConfiguration;
    }

    /**
     * Returns 0 when no check time has been stored.
     */
    public long getLatestAppReleaseConfigurationCheckTime() {
        return sharedPreferences.getLong(encode(PREFERENCE_LATEST_APP_RELEASE_CHECK_TIME), 0);
    }

    /**
     * Unlike getAccessToken, this returns null rather than an empty string when the entry is
     * absent.
     */
    public String getOldAccessToken() {
        return sharedPreferences.getString(PREFIX_PREFERENCES + PREFERENCE_ACCESS_TOKEN, null);
    }

    public AppReleaseConfiguration getOldAppReleaseConfigurations() {
        String json = sharedPreferences.getString(PREFIX_PREFERENCES + PREFERENCE_LATEST_APP_RELEASE_CONFIGURATIONS, null);
        if (json == null)
            return null;
        AppReleaseConfiguration appReleaseConfiguration = null;
        try {
            appReleaseConfiguration = GsonFactory.getGsonInstance().fromJson(json, AppReleaseConfiguration.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appReleaseConfiguration;
    }

    public boolean getOldPushToken() {
        return sharedPreferences.getBoolean(PREFIX_PREFERENCES + PREFERENCE_PUSH_TOKEN_SENT, false);
    }

    public String getOldRefreshToken() {
        return sharedPreferences.getString(PREFIX_PREFERENCES + PREFERENCE_REFRESH_TOKEN, null);
    }

    /**
     * Uses the same plain, unencoded key that saveTokens writes. Returns an empty string when
     * absent.
     */
    public String getRefreshToken() {
        String refreshToken = sharedPreferences.getString(PREFERENCE_REFRESH_TOKEN, null);
        return refreshToken != null ? refreshToken : "";
    }

    public String getUserHashId() {
        String userHashId = sharedPreferences.getString(encode(PREFERENCE_USER_HASH_ID), null);
        // The stored value is the ciphertext written by saveUserHashId. It is decrypted only when
        // present; otherwise the result is an empty string.
        return userHashId != null ? decrypt(userHashId) : "";
    }

    /**
     * True only when the file holds no keys under any scheme, for example right after
     * clearAllData.
     */
    public boolean isEmpty() {
        return sharedPreferences.getAll().isEmpty();
    }

    /**
     * Defaults to true, so first run is reported until setPreferenceFirstRun stores false.
     */
    public Boolean isPreferenceFirstRun() {
        return sharedPreferences.getBoolean(PREFERENCE_USER_FIRST_RUN, true);
    }

    public Boolean isPreferenceTransferText() {
        return sharedPreferences.getBoolean(PREFIX_PREFERENCES + "transfer_text", false);
    }

    public boolean isPublicKeyRegistered() {
        return sharedPreferences.getBoolean(encode(PUBLIC_KEY_REGISTERED), false);
    }

    public boolean isPushTokenSent() {
        return sharedPreferences.getBoolean(encode(PREFERENCE_PUSH_TOKEN_SENT), false);
    }

    /**
     * Replaces the constructor-injected ciphers with newly created ones for this instance. The
     * encryptor is set before the decryptor, and each gets its own createRSACipher result.
     */
    public void reInitCiphers() {
        sharedPrefEncryptor = securityHelper.initEncryptorCipher(securityHelper.createRSACipher());
        sharedPrefDecryptor = securityHelper.initDecryptorCipher(securityHelper.createRSACipher());
    }

    public void saveAppReleaseConfigurations(AppReleaseConfiguration appReleaseConfiguration) {
        // Serialises with a new Gson, while both getters parse with GsonFactory's instance. The
        // two must agree on field mapping, or a saved configuration reads back as null.
        sharedPreferences.edit().putString(encode(PREFERENCE_LATEST_APP_RELEASE_CONFIGURATIONS), new Gson().toJson(appReleaseConfiguration)).apply();
    }

    public void saveTokens(String accessToken, String refreshToken) {
        // Both tokens are written in one edit under plain keys, so they are applied together.
        sharedPreferences.edit().putString(PREFERENCE_ACCESS_TOKEN, accessToken).putString(PREFERENCE_REFRESH_TOKEN, refreshToken).apply();
    }

    public void saveUserHashId(String userHashId) {
        // The key is signed and the value encrypted; getUserHashId looks up the same signed key
        // and decrypts the value.
        sharedPreferences.edit().putString(encode(PREFERENCE_USER_HASH_ID), encrypt(userHashId)).apply();
    }

    public void setLatestAppReleaseConfigurationCheckTime(long checkTime) {
        sharedPreferences.edit().putLong(encode(PREFERENCE_LATEST_APP_RELEASE_CHECK_TIME), checkTime).apply();
    }

    public void setPreferenceFirstRun() {
        sharedPreferences.edit().putBoolean(PREFERENCE_USER_FIRST_RUN, false).apply();
    }

    public void setPreferenceTransferText() {
        sharedPreferences.edit().putBoolean(PREFIX_PREFERENCES + "transfer_text", true).apply();
    }

    public void setPublicKeyRegistered(boolean status) {
        sharedPreferences.edit().putBoolean(encode(PUBLIC_KEY_REGISTERED), status).apply();
    }

    public void setPushTokenSent(boolean status) {
        sharedPreferences.edit().putBoolean(encode(PREFERENCE_PUSH_TOKEN_SENT), status).apply();
    }
}
