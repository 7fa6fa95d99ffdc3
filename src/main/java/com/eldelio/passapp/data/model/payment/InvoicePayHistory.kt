package com.eldelio.passapp.data.model.payment

/**
 * A payment on a bill; created_at is shown as the server sends it.
 */
data class InvoicePayHistory(
        val id: Int,
        val amount: Double,
        val created_at: String
)
