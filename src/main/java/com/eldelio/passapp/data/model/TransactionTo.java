/*
 * Pairs a recipient string with an amount under the JSON keys "to" and "amount".
 */
package com.eldelio.passapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionTo {

    @Expose
    @SerializedName("to")
    private String to;

    /**
     * A boxed Double, so the amount may be null (left unset) and may have a fractional part.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;

    public TransactionTo() {
    }

    public Double getAmount() {
        return amount;
    }

    public String getTo() {
        return to;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Sets both fields at once; the no-argument constructor leaves both null.
     */
    public TransactionTo(String to, Double amount) {
        this.to = to;
        this.amount = amount;
    }
}
