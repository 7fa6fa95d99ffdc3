/*
 * Gson model holding the "records" list of issuers. It has no accessor, so the list cannot be read
 * from outside this class.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.Issuer;

import java.util.List;

public class GetIssuersResponse {
    @Expose
    @SerializedName("records")
    private List<Issuer> records;
}
