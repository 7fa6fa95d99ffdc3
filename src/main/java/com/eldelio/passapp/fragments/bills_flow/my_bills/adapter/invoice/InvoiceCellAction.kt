/*
 * Contract a billing-history row uses to report pay taps with its position.
 */
package com.eldelio.passapp.fragments.bills_flow.my_bills.adapter.invoice

import com.eldelio.passapp.data.model.payment.BillingHistory

interface InvoiceCellAction {
    fun onClickInvoiceItem(index: Int, data: BillingHistory)
}
