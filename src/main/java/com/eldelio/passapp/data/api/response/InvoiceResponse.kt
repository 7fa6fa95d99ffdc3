/*
 * Wraps a list of invoices under one records field.
 */
package com.eldelio.passapp.data.api.response

import com.eldelio.passapp.data.model.payment.InvoiceModel

data class InvoiceResponse(
    val records: List<InvoiceModel>
)
