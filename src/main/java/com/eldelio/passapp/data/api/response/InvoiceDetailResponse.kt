/*
 * Bundles one invoice's summary with its line items and its payment records, so a single invoice's
 * details arrive together.
 */
package com.eldelio.passapp.data.api.response

import com.eldelio.passapp.data.model.payment.InvoiceItemModel
import com.eldelio.passapp.data.model.payment.InvoicePayHistory
import com.eldelio.passapp.data.model.payment.TotalBillsModel

data class InvoiceDetailResponse(
    val invoice: TotalBillsModel,
    val invoice_items: List<InvoiceItemModel>,
    val invoice_payments: List<InvoicePayHistory>
)
