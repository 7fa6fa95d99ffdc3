/*
 * Request body sending one public key string under the public_key key, set through the
 * constructor.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublicKeyBody {
    @Expose
    @SerializedName("public_key")
    private String publicKey;

    public PublicKeyBody() {
    }

    public PublicKeyBody(String publicKey) {
        this.publicKey = publicKey;
    }
}
