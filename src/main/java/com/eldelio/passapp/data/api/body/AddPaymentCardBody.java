/*
 * Request body carrying one PaymentCard under the nbe key.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.PaymentCard;

public class AddPaymentCardBody {
    @Expose
    @SerializedName("nbe")
    private PaymentCard paymentCard;

    public AddPaymentCardBody() {
    }

    public PaymentCard getPaymentCard() {
        return paymentCard;
    }

    public void setPaymentCard(PaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }

    /**
     * Builds a fresh PaymentCard and copies the four card fields into it through its setters; the
     * no-argument constructor leaves the card null until setPaymentCard is called.
     */
    public AddPaymentCardBody(String cardNumber, String holderName, String expiryDate, String cvn){
        this.paymentCard = new PaymentCard();
        this.paymentCard.setCardNumber(cardNumber);
        this.paymentCard.setHolderName(holderName);
        this.paymentCard.setExpiryDate(expiryDate);
        this.paymentCard.setCvn(cvn);
    }
}
