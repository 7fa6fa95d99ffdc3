/*
 * Gson model for three counts, expired, active and pending, read from matching JSON keys. Each
 * count is 0 when its key is missing, and the class has no setters.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistics {
    @Expose
    @SerializedName("expired")
    private int expired;
    @Expose
    @SerializedName("active")
    private int active;
    @Expose
    @SerializedName("pending")
    private int pending;

    public int getActive() {
        return active;
    }

    public int getExpired() {
        return expired;
    }

    public int getPending() {
        return pending;
    }
}
