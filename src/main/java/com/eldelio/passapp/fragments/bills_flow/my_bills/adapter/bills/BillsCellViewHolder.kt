/*
 * Binds an InvoiceModel's invoice to a bill row and forwards pay taps to actions.
 */
package com.eldelio.passapp.fragments.bills_flow.my_bills.adapter.bills

import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.data.model.payment.InvoiceModel
import com.eldelio.passapp.databinding.ItemTotalBillsBinding

class BillsCellViewHolder(
    val binding: ItemTotalBillsBinding,
    private val actions: BillsCellActions,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        data: InvoiceModel,
    ) {
        binding.item = data.invoice


        binding.payBtn.setOnClickListener {
            // Read at tap time, so it tracks list changes and is NO_POSITION (-1) for a removed
            // row.
            actions.onClickMyBillItem(adapterPosition, data)

        }
    }
}
