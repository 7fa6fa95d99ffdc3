package com.eldelio.passapp.data.model.payment

/**
 * An unpaid bill of a pass.
 */
data class InvoiceModel(
        val invoice: TotalBillsModel
)
