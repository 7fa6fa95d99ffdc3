/*
 * Request body wrapping one Credentials object under the credentials key, set only through its
 * constructor.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CredentialsBody {
   @Expose @SerializedName("credentials") private Credentials credentials;

    public CredentialsBody() {
    }

    public CredentialsBody(Credentials credentials){
        this.credentials = credentials;
    }
}
