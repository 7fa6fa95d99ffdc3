package com.belvelor.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The access and refresh tokens of a token grant.
 */
public class RequestAccessTokenResponse {
    @SerializedName("access_token")
    @Expose private String accessToken;

    @SerializedName("refresh_token")
    @Expose private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
