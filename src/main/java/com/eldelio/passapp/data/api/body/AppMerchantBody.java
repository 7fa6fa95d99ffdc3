/*
 * Email and password request body; the fields are set only through the two-argument constructor,
 * since there are no setters or getters.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppMerchantBody {
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    public AppMerchantBody() {
    }

    public AppMerchantBody(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
