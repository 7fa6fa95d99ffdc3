/*
 * Shows an invoice's payment history in a RecyclerView, binding one InvoicePayHistory to each
 * item_invoic_recent_payment row. Each submitted list is diffed first by payment id and then by
 * equality. The color given at construction is set on every row as it is created.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoice_installment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.data.model.payment.InvoicePayHistory
import com.eldelio.passapp.databinding.ItemInvoicRecentPaymentBinding

/**
 * Lists the payments made on an invoice, one item_invoic_recent_payment row each.
 */
class InvoiceInstallmentCellAdapter(
    private val action: InvoiceInstallmentCellActions,
    private val them: Int
) : ListAdapter<InvoicePayHistory, InvoiceInstallmentCellAdapter.ViewHolder>(object :
    DiffUtil.ItemCallback<InvoicePayHistory>() {
    /**
     * Rows with the same id count as the same payment, so an update refreshes or moves that row
     * rather than replacing it.
     */
    override fun areItemsTheSame(oldItem: InvoicePayHistory, newItem: InvoicePayHistory) = oldItem.id == newItem.id

    /**
     * Only when equals finds a difference is the matched row rebound.
     */
    override fun areContentsTheSame(oldItem: InvoicePayHistory, newItem: InvoicePayHistory) = oldItem == newItem
}) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the item changes per position. The color set at creation stays with the row while
        // the holder is reused.
        holder.binding.item = getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        return ItemInvoicRecentPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Every row gets the same customColor passed in as them.
            customColor = them
        }.let { ViewHolder(it) }
    }

    class ViewHolder(val binding: ItemInvoicRecentPaymentBinding) : RecyclerView.ViewHolder(binding.root)
}
