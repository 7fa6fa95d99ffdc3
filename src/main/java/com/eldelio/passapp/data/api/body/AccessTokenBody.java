/*
 * Holds the three OAuth token request fields that getAuthToken posts, each written under its
 * snake_case name.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Token request of an issuer's application, e.g. ("client_credentials", key, secret).
 */
public class AccessTokenBody {
    /**
     * No getters exist: Gson reads these fields by reflection when it serializes the body.
     */
    @Expose @SerializedName("grant_type") private String grantType;
    @Expose @SerializedName("client_id") private String clientId;
    @Expose @SerializedName("client_secret") private String clientSecret;

    public AccessTokenBody(String grantType, String clientId, String clientSecret) {
        this.grantType = grantType;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}
