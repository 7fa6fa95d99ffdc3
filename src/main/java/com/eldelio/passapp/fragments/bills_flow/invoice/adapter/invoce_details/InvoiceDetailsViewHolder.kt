/*
 * Holds the binding for one invoice item row and shows an item by assigning it to the binding's
 * item variable.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoce_details

import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.data.model.payment.InvoiceItemModel
import com.eldelio.passapp.databinding.ItemInvoiceBinding

class InvoiceDetailsViewHolder(val binding: ItemInvoiceBinding, private val actions: InvoiceDetailsCellActions) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindInvoice(data: InvoiceItemModel) {
        // Layout expressions bound to item then display the new item's fields.
        binding.item = data
    }


}
