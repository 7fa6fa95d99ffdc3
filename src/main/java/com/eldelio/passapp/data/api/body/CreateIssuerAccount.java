/*
 * Request body nesting an Issuer model under the issuer key, set through setIssuer.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.Issuer;

public class CreateIssuerAccount {

    @Expose @SerializedName("issuer") private Issuer issuer;

    public void setIssuer(Issuer issuer) {
        this.issuer = issuer;
    }
}
