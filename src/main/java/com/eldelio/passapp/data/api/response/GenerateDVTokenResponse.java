/*
 * Gson model that reads only the "masked_card_number" string of a response. Any other fields in
 * the JSON are ignored.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateDVTokenResponse{
    @Expose
    @SerializedName("masked_card_number")
    private String maskedCardNumber;

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }
}
