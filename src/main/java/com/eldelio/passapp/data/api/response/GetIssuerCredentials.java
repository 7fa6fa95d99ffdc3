/*
 * Read-only Gson model for an application key and secret. With no setters, the values come only
 * from deserialization and stay null if missing.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetIssuerCredentials {
    @Expose
    @SerializedName("application_key")
    private String applicationKey;
    @Expose
    @SerializedName("application_secret")
    private String applicationSecret;

    public String getApplicationKey() {
        return applicationKey;
    }

    public String getApplicationSecret() {
        return applicationSecret;
    }
}
