package com.eldelio.passapp.data.model.payment

/**
 * One payment made on a bill, with the bill it paid.
 */
data class BillingHistory(
        val invoice: TotalBillsModel,
        val invoice_payment: InvoicePayHistory
)
