/*
 * Gson model holding the "key" and "pem" strings of a response. Each field stays null when it is
 * missing from the JSON.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminCertificateResponse {
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("pem")
    private String pem;

    public String getKey() {
        return key;
    }

    public String getPem() {
        return pem;
    }
}
