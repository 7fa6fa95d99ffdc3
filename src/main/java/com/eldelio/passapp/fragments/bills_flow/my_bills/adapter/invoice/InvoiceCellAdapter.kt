/*
 * Shows BillingHistory entries as history rows. ListAdapter diffs each list given to submitList
 * against the current one, matching rows by invoice_payment id and rebinding those whose entries
 * differ by equals. All holders share one actions listener, and them is set as customColor once
 * when a row is inflated, so rebinding never changes it.
 */
package com.eldelio.passapp.fragments.bills_flow.my_bills.adapter.invoice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.eldelio.passapp.data.model.payment.BillingHistory
import com.eldelio.passapp.databinding.ItemBillHistoryBinding

class InvoiceCellAdapter(
    private val actions: InvoiceCellAction,
    private val them: Int,
) :
    ListAdapter<BillingHistory, InvoiceCellViewHolder>(object :
        DiffUtil.ItemCallback<BillingHistory>() {
        override fun areItemsTheSame(oldItem: BillingHistory, newItem: BillingHistory): Boolean {
            // Payment id is the row identity, so a changed entry with the same id updates in
            // place.
            return oldItem.invoice_payment.id == newItem.invoice_payment.id
        }

        override fun areContentsTheSame(oldItem: BillingHistory, newItem: BillingHistory): Boolean {
            return oldItem == newItem
        }
    }) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InvoiceCellViewHolder {

        val binding = ItemBillHistoryBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )

        binding.customColor = them

        return InvoiceCellViewHolder(binding, actions)
    }


    override fun onBindViewHolder(holder: InvoiceCellViewHolder, position: Int) {

        holder.bindInvoiceHistory(getItem(position))
    }

}
