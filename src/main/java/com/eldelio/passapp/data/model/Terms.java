/*
 * Gson-mapped holder for one set of terms and conditions: an id, a title and the full text. Each
 * field is marked @Expose, so it is kept even by a Gson instance limited to exposed fields.
 */
package com.eldelio.passapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Terms {

    @Expose
    @SerializedName("id")
    private long id;

    /**
     * The JSON key "terms_and_conditions" maps to this camel-case field.
     */
    @Expose
    @SerializedName("terms_and_conditions")
    private String termsAndConditions;

    @Expose
    @SerializedName("title")
    private String title;

    public long getId() {
        return id;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
