/*
 * Status and message response that also carries the Identity found under the "identity" JSON
 * field. The Identity is null when that field is missing.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.Identity;

public class IdentityScanResponse extends GenericStatusMessageResponse {
    @Expose
    @SerializedName("identity")
    private Identity identity;

    public Identity getIdentity() {
        return identity;
    }
}
