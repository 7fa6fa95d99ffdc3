/*
 * Gson request body for a refresh-token grant. The three-argument constructor fills in the client
 * credentials and the refresh token and fixes grant_type to "refresh_token". Every field carries
 * @Expose, so Gson writes it even when it is set to require that annotation.
 */
package com.belvelor.data.api.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshAccessToken {

    @SerializedName("client_id")
    @Expose
    String clientId;
    @SerializedName("client_secret")
    @Expose String clientSecret;
    @SerializedName("grant_type")
    @Expose private String grantType;
    @SerializedName("refresh_token")
    @Expose private String refreshToken;


    /**
     * No-argument constructor for Gson; it leaves grantType null until it is set.
     */
    public RefreshAccessToken() {
    }

    public RefreshAccessToken(String clientId, String clientSecret, String refreshToken) {
        grantType = "refresh_token";
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.refreshToken = refreshToken;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }
}
