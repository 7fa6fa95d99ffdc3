/*
 * Gson model for an application key and secret pair. It can also be built by hand through its
 * constructors and setters.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppMerchantResponse {
    @Expose
    @SerializedName("application_key")
    private String applicationKey;
    @Expose
    @SerializedName("application_secret")
    private String applicationSecret;

    /**
     * The no-argument constructor leaves both fields null until Gson or the setters fill them.
     */
    public AppMerchantResponse() {}

    public String getApplicationKey() {
        return applicationKey;
    }

    public String getApplicationSecret() {
        return applicationSecret;
    }
    public void setApplicationKey(String applicationKey) {
        this.applicationKey = applicationKey;
    }
    public void setApplicationSecret(String applicationSecret) {
        this.applicationSecret = applicationSecret;
    }
    /**
     * The text holds both values exactly as stored, for example "App_Key: a App_Secret: b". A null
     * field prints as "null".
     */
    public String toString() {
        return "App_Key: " + applicationKey + " App_Secret: " + applicationSecret;
    }

    public AppMerchantResponse(String applicationKey, String applicationSecret ) {
        this.applicationKey = applicationKey;
        this.applicationSecret = applicationSecret;
    }
}
