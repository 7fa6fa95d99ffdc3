/*
 * Status and message response extended with the "pass_id" value as a long. When the field is
 * missing it stays at 0.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuyStoreItemResponse extends GenericStatusMessageResponse {

    @Expose
    @SerializedName("pass_id")
    private long passId;

    public long getPassId() {
        return passId;
    }

    public void setPassId(long passId) {
        this.passId = passId;
    }
}
