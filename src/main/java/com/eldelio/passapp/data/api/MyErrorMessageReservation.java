/*
 * Has the same shape as the other error models, but the message list comes from the message key,
 * while the sentence still comes from status or error_description.
 */
package com.eldelio.passapp.data.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyErrorMessageReservation {
    @Expose
    @SerializedName(value = "status", alternate = "error_description")
    private String errorMessagesSentence;

    @Expose @SerializedName("message") private List<String> errors;

    public String getErrorMessageSentence() {
        return errorMessagesSentence;
    }


    public List<String> getErrors() {
        return errors;
    }
}
