/*
 * Request body sending one phone number under the phone_numebr key, set only through the
 * constructor.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppMerchantByUserPhoneBody {
    @Expose
    @SerializedName("phone_numebr")
    private String phoneNumebr;

    public AppMerchantByUserPhoneBody() {
    }

    public AppMerchantByUserPhoneBody(String phoneNumebr) {
        this.phoneNumebr = phoneNumebr;
    }
}
