/*
 * Binds a BillingHistory entry to a history row and forwards pay taps to the shared actions
 * listener.
 */
package com.eldelio.passapp.fragments.bills_flow.my_bills.adapter.invoice

import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.data.model.payment.BillingHistory
import com.eldelio.passapp.databinding.ItemBillHistoryBinding

class InvoiceCellViewHolder(
    val binding: ItemBillHistoryBinding,
    private val actions: InvoiceCellAction,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindInvoiceHistory(
        data: BillingHistory,
    ) {
        binding.item = data


        binding.payBtn.setOnClickListener {
            // Position is read at tap time and is NO_POSITION (-1) if the row was removed.
            actions.onClickInvoiceItem(adapterPosition, data)

        }

    }
}
