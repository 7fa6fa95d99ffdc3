/*
 * Login request body with three strings: a phone number sent under phonenumber, a token, and an
 * access token under access_token.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginEngineQrBody {
    /**
     * This JSON key has no underscore, unlike access_token below.
     */
    @Expose
    @SerializedName("phonenumber")
    private String phoneNumber;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    public LoginEngineQrBody() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getToken() {
        return token;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The argument order is phone number, token, access token; swapping the two token strings
     * still compiles but sends them under the wrong keys.
     */
    public LoginEngineQrBody(String phoneNumber, String token, String accessToken) {
        this.phoneNumber = phoneNumber;
        this.token = token;
        this.accessToken = accessToken;
    }
}
