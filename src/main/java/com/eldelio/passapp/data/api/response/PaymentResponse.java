package com.eldelio.passapp.data.api.response;

/**
 * The bank's payment answer nested in BankResponse; adds nothing to the common status and message.
 */
public class PaymentResponse extends GenericStatusMessageResponse {
}
