package com.eldelio.passapp.data.model.payment

/**
 * A line of a bill; the JSON key "quntity" is spelled as the binding reads it.
 */
data class InvoiceItemModel(
        val id: Int,
        val name: String,
        val price: Double,
        val quntity: Double,
        val total: Double
)
