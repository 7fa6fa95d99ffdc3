package com.eldelio.passapp.data.model.payment

/**
 * A recent payment on a bill. The pay-invoice screen only declares a list of them; the payments it
 * shows come as InvoicePayHistory.
 */
class InvoiceRecentPayment
