/*
 * Builds the invoice screen from two view models. The activity-scoped SharedViewModel supplies the
 * color for two list adapters. A fragment-scoped PyMentInvoiceViewModel takes the invoice id and
 * delivers its details. onCreateView has to run first, because it sets model and the id and wires
 * the three adapters to their lists. onViewCreated then observes the details and hands the
 * invoice, its meta data, items and payments to the binding and adapters, which diff each new list
 * against what is shown.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.data.model.payment.Details
import com.eldelio.passapp.databinding.FragmentInvoiceDetailsBinding
import com.eldelio.passapp.databinding.ItemInvoicMetaDataBinding
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.fragments.bills_flow.SharedViewModel
import com.eldelio.passapp.fragments.bills_flow.invoice.PyMentInvoiceViewModel
import com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoce_details.InvoiceDetailsCellActions
import com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoce_details.InvoiceDetailsCellAdapter
import com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoice_installment.InvoiceInstallmentCellActions
import com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoice_installment.InvoiceInstallmentCellAdapter

/**
 * Read-only view of one invoice ("invoiceDetailsID"): its meta data, items and the payments made
 * on it. Close goes back to the previous screen of the bills flow.
 */
class InvoiceDetailsFragment : BaseFragment(), InvoiceDetailsCellActions, InvoiceInstallmentCellActions {

    /**
     * Scoped to the activity, so every fragment of that activity that asks for it gets the same
     * instance.
     */
    private lateinit var model: SharedViewModel
    private lateinit var binding: FragmentInvoiceDetailsBinding
    /**
     * invoiceDetailsID comes from the navigation arguments this fragment was opened with.
     */
    private val args: InvoiceDetailsFragmentArgs by navArgs()
    /**
     * Lazy and scoped to this fragment, so it is created on first use in onCreateView and survives
     * configuration changes along with the fragment.
     */
    private val vm: PyMentInvoiceViewModel by lazy { ViewModelProvider(this).get(PyMentInvoiceViewModel::class.java) }

    /**
     * Lazy so that model is read only after onCreateView assigns it; the shared customColor must
     * hold a value by then, as in the other bills screens.
     */
    private val itemsAdapter by lazy { InvoiceDetailsCellAdapter(this, model.customColor.value!!) }
    /**
     * Uses the same color as itemsAdapter. The !! throws if customColor is still null when this is
     * first read.
     */
    private val paymentsAdapter by lazy { InvoiceInstallmentCellAdapter(this, model.customColor.value!!) }
    /**
     * Needs no color, so it is built eagerly with the fragment.
     */
    private val metaDataAdapter = MetaDataAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        model = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Set before invoiceDetail is observed, which is when it reads the id.
        vm.invoiceId.value = args.invoiceDetailsID
        binding = FragmentInvoiceDetailsBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's expressions update the views.
        binding.lifecycleOwner = this
        binding.billMetaDataRv.adapter = metaDataAdapter
        // This is the first read of itemsAdapter, so it creates the adapter and reads customColor.
        binding.billDetailsRv.adapter = itemsAdapter
        binding.installmentDetailsRv.adapter = paymentsAdapter
        // navigateUp pops this screen off the navigation back stack.
        binding.closeBtn.setOnClickListener { findNavController().navigateUp() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // registered again when it is recreated.
        vm.invoiceDetail.observe(viewLifecycleOwner) { response ->
            response?.let {
                binding.invoice = it.invoice
                // meta_data may be null, and submitting null empties the meta data list.
                metaDataAdapter.submitList(it.invoice.meta_data?.details)
                itemsAdapter.submitList(it.invoice_items)
                paymentsAdapter.submitList(it.invoice_payments)
            }
        }
    }

    /**
     * One item_invoic_meta_data row per labelled value.
     */
    private class MetaDataAdapter : ListAdapter<Details, MetaDataAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Details>() {
        /**
         * Rows are matched by label, so two details with the same label count as one item when
         * diffing.
         */
        override fun areItemsTheSame(oldItem: Details, newItem: Details) = oldItem.label == newItem.label

        override fun areContentsTheSame(oldItem: Details, newItem: Details) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemInvoicMetaDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.item = getItem(position)
        }

        class ViewHolder(val binding: ItemInvoicMetaDataBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
