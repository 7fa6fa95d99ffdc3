/*
 * Wraps a list of billing history entries under one records field.
 */
package com.eldelio.passapp.data.api.response

import com.eldelio.passapp.data.model.payment.BillingHistory

data class InvoiceHistoryResponse(
    val records: List<BillingHistory>
)
