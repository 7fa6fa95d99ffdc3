package com.belvelor.data.api.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for a new token, the sibling of RefreshAccessToken.
 */
public class RequestAccessToken {
    @SerializedName("client_id")
    @Expose String clientId;
    @SerializedName("client_secret")
    @Expose String clientSecret;
    @SerializedName("grant_type")
    @Expose private String grantType;
}
