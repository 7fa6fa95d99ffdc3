/*
 * Contract a bill row uses to report pay taps with its position.
 */
package com.eldelio.passapp.fragments.bills_flow.my_bills.adapter.bills

import com.eldelio.passapp.data.model.payment.InvoiceModel

interface BillsCellActions {
    fun onClickMyBillItem(index: Int, data: InvoiceModel)
}
