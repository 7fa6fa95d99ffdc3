/*
 * Lists invoice line items in a RecyclerView. DiffUtil treats two items as the same row when their
 * ids match, and redraws that row when the items are no longer equal. Each new holder gets the
 * shared action object, and its binding's customColor is set from them.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoce_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.eldelio.passapp.data.model.payment.InvoiceItemModel
import com.eldelio.passapp.databinding.ItemInvoiceBinding

class InvoiceDetailsCellAdapter(
    private val action: InvoiceDetailsCellActions,
    private val them: Int
) : ListAdapter<InvoiceItemModel, InvoiceDetailsViewHolder>(object : DiffUtil.ItemCallback<InvoiceItemModel>() {
    override fun areItemsTheSame(oldItem: InvoiceItemModel, newItem: InvoiceItemModel) = oldItem.id == newItem.id

    /**
     * Relies on InvoiceItemModel's equals, so a change to any field that equals compares refreshes
     * the row.
     */
    override fun areContentsTheSame(oldItem: InvoiceItemModel, newItem: InvoiceItemModel) = oldItem == newItem

}) {
    override fun onBindViewHolder(holder: InvoiceDetailsViewHolder, position: Int) {
        holder.bindInvoice(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceDetailsViewHolder {
        return ItemInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Set only when a row is inflated, so every row this adapter creates gets the same
            // color.
            customColor = them
        }.let { InvoiceDetailsViewHolder(it, action) }
    }

}
