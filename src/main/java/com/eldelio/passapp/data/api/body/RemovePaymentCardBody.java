/*
 * PaymentCard subclass used as a body that sets only the card id, through the inherited setId.
 */
package com.eldelio.passapp.data.api.body;

import com.eldelio.passapp.data.model.PaymentCard;

public class RemovePaymentCardBody extends PaymentCard {
    public RemovePaymentCardBody(){

    }

    public RemovePaymentCardBody(long cardId){
        this.setId(cardId);
    }
}
