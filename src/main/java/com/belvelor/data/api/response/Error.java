package com.belvelor.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An OAuth-style error body.
 */
public class Error {
    @SerializedName("error_description")
    @Expose private String errorDescription;

    public String getErrorDescription() {
        return errorDescription;
    }
}
