/*
 * Builds request bodies for verification and token calls in two layouts: nested objects under
 * "user" and "device", or flat top-level fields such as grant_type, refresh_token,
 * device_platform, device_token, phone and code. Each factory or constructor fills only one layout
 * and leaves the rest null. The refresh-token factory sets grant_type and refresh_token. The phone
 * and user constructors fill the nested user. The four-argument constructor fills the flat device
 * and verification fields.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.i18n.phonenumbers.Phonenumber;

public class VerificationBody {

    @SerializedName("user") private VerificationUser user;
    @SerializedName("device") private Device device;

    @Expose @SerializedName("refresh_token") private String refreshToken;
    @Expose @SerializedName("grant_type") private String grantType;
    @Expose @SerializedName("device_platform") private String platform;
    @Expose @SerializedName("device_token") private String token;
    /**
     * Stored as a libphonenumber object; GsonPhoneNumberAdapter, where it is registered with Gson,
     * writes it as an international-format string.
     */
    @Expose @SerializedName("phone") private Phonenumber.PhoneNumber phone;
    @Expose @SerializedName("code") private String code;

    /**
     * Fixes grant_type to the literal "refresh_token"; user, device, phone, code, platform and
     * token all stay null.
     */
    public static VerificationBody newRefreshTokenBody(final String refreshToken) {
        VerificationBody body = new VerificationBody();
        body.grantType = "refresh_token";
        body.refreshToken = refreshToken;
        return body;
    }

    public static VerificationBody newUserBody(final VerificationUser user) {
        return new VerificationBody(user);
    }

    public VerificationBody() {
    }

    public String getCode() {
        return code;
    }

    public Device getDevice() {
        return device;
    }

    public String getGrantType() {
        return grantType;
    }

    public Phonenumber.PhoneNumber getPhone() {
        return phone;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public VerificationUser getUser() {
        return user;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setPhone(Phonenumber.PhoneNumber phone) {
        this.phone = phone;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(VerificationUser user) {
        this.user = user;
    }

    /**
     * Creates a new nested user that holds only the phone, so the number goes under user.phone
     * rather than the top-level phone field; user.code stays null.
     */
    public VerificationBody(Phonenumber.PhoneNumber phoneNumber) {
        user = new VerificationUser();
        user.phone = phoneNumber;
    }

    public VerificationBody(VerificationUser user) {
        this.user = user;
    }

    /**
     * Fills only the flat top-level fields; user and device stay null, so platform and token here
     * are separate from Device's fields.
     */
    public VerificationBody(String platform, String token, Phonenumber.PhoneNumber phoneNumber, String code) {
        this.platform = platform;
        this.token = token;
        this.phone = phoneNumber;
        this.code = code;
    }

    /**
     * Phone and verification code nested under the "user" key.
     */
    public static class VerificationUser
    {
        @SerializedName("phone") @Expose private Phonenumber.PhoneNumber phone;
        @SerializedName("code") @Expose private String code;

        public String getCode()
        {
            return code;
        }

        public Phonenumber.PhoneNumber getPhone()
        {
            return phone;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setPhone(Phonenumber.PhoneNumber phone) {
            this.phone = phone;
        }
    }

    /**
     * Nested platform and token pair written under "device", separate from the top-level
     * device_platform and device_token fields.
     */
    public static class Device
    {
        @SerializedName("platform") @Expose private String platform;
        @SerializedName("token") @Expose private String token;

        public String getPlatform()
        {
            return platform;
        }

        public String getToken()
        {
            return token;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

}
