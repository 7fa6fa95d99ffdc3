/*
 * Holds one bill's title, amounts and timestamps; discount, metadata and post-discount or
 * post-payment totals may be null, and notes default to a fixed text when omitted.
 */
package com.eldelio.passapp.data.model.payment

data class TotalBillsModel(
        val id: Int,
        val title: String,
        val total_amount: Double,
        val created_at: String,
        val updated_at: String,
        val discount: Double?,
        val meta_data: MetaDataInvoic?,
        val discount_type: String?,
        val total_amount_after_discount: Double?,
        val total_amount_after_payments: Double?,
        val notes: String? = "No Comments"
)
