/*
 * Adds nothing to PaymentCard, so a response is parsed into exactly the card model's fields.
 */
package com.eldelio.passapp.data.api.response;

import com.eldelio.passapp.data.model.PaymentCard;

public class PaymentCardResponse extends PaymentCard {

}
