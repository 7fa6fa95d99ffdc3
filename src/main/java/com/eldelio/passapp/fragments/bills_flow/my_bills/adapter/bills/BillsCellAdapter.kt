/*
 * Shows InvoiceModel entries as bill rows. ListAdapter diffs each list passed to submitList
 * against the current one, matching rows by invoice id and rebinding those whose models differ by
 * equals. Every holder gets the same actions listener, and them is written to customColor once at
 * inflation, not on each bind.
 */
package com.eldelio.passapp.fragments.bills_flow.my_bills.adapter.bills

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.eldelio.passapp.data.model.payment.InvoiceModel
import com.eldelio.passapp.databinding.ItemTotalBillsBinding

class BillsCellAdapter(
    private val actions: BillsCellActions,
    private val them: Int,
) :
    ListAdapter<InvoiceModel, BillsCellViewHolder>(object :
        DiffUtil.ItemCallback<InvoiceModel>() {
        /**
         * Same invoice id means same row, so an edited bill updates in place.
         */
        override fun areItemsTheSame(oldItem: InvoiceModel, newItem: InvoiceModel): Boolean {
            return oldItem.invoice.id == newItem.invoice.id
        }

        override fun areContentsTheSame(oldItem: InvoiceModel, newItem: InvoiceModel): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BillsCellViewHolder {
        val binding = ItemTotalBillsBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )

        binding.customColor = them

        return BillsCellViewHolder(binding, actions)
    }


    override fun onBindViewHolder(holder: BillsCellViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
