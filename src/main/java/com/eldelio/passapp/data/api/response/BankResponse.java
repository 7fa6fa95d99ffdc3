/*
 * Gson model wrapping the PaymentResponse found under "payment_response". The getter returns null
 * when that field is missing from the JSON.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankResponse {
    @Expose
    @SerializedName("payment_response")
    private PaymentResponse paymentResponse;

    public PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }

    public void setPaymentResponse(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }
}
