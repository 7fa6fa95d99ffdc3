/*
 * Gson model that reads one string from the capitalised "Message" JSON key. Gson matches that key
 * case-sensitively.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginEngineQrResponse {
    @Expose
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
