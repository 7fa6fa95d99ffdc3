/*
 * Shows a pass's current bills and billing history in two lists and opens a detail screen when an
 * item is tapped. An activity-scoped SharedViewModel supplies the pass id and colour, and a
 * fragment-scoped MyBillsViewModel fetches both lists. onCreateView must assign model before the
 * lazy adapters are first touched, and onViewCreated must copy the pass id before observing. Each
 * fetched list goes to its adapter through submitList. A tap navigates with the invoice id and
 * posts the invoice title to the host activity's toolbar.
 */
package com.eldelio.passapp.fragments.bills_flow.my_bills

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.eldelio.passapp.activity.bill_flow.BillsFlowActivity
import com.eldelio.passapp.data.model.payment.BillingHistory
import com.eldelio.passapp.data.model.payment.InvoiceModel
import com.eldelio.passapp.databinding.FragmentBillsBinding
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.fragments.bills_flow.SharedViewModel
import com.eldelio.passapp.fragments.bills_flow.my_bills.adapter.bills.BillsCellActions
import com.eldelio.passapp.fragments.bills_flow.my_bills.adapter.bills.BillsCellAdapter
import com.eldelio.passapp.fragments.bills_flow.my_bills.adapter.invoice.InvoiceCellAction
import com.eldelio.passapp.fragments.bills_flow.my_bills.adapter.invoice.InvoiceCellAdapter

class MyBillsFragment : BaseFragment(), BillsCellActions, InvoiceCellAction {

    private lateinit var model: SharedViewModel
    private lateinit var binding: FragmentBillsBinding
    private val vm: MyBillsViewModel by lazy { ViewModelProvider(this).get(MyBillsViewModel::class.java) }
    /**
     * Building either adapter throws if model is unassigned or customColor holds null, because
     * both read the colour with !! on first access.
     */
    private val adapter: BillsCellAdapter by lazy { BillsCellAdapter(this, model.customColor.value!!) }
    private val adapterHistory: InvoiceCellAdapter by lazy { InvoiceCellAdapter(this, model.customColor.value!!) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        model = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        binding = FragmentBillsBinding.inflate(inflater)
        binding.lifecycleOwner = this

        // This is the first use of the lazy adapters, so it must stay after model is assigned.
        binding.totalBillsRv.adapter = adapter
        binding.billsHistoryRv.adapter = adapterHistory

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching unregisters the RecyclerViews from adapters that outlive the view, so the old
        // view hierarchy is not kept alive through them.
        binding.totalBillsRv.adapter = null
        binding.billsHistoryRv.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the observers below, because the liveData blocks read passId only
        // when they first start. A missing id yields a null list, which the observers ignore.
        vm.passId.value = model.passId
        vm.allBills.observe(viewLifecycleOwner) {
            it?.let { bind(it) }
        }
        vm.allBillsHistory.observe(viewLifecycleOwner) {
            it?.let {
                bindHistory(it)
                Log.i("data", it.toString())
            }
        }
    }

    private fun bind(data: List<InvoiceModel>) {
        adapter.submitList(data)
    }

    private fun bindHistory(data: List<BillingHistory>) {
        adapterHistory.submitList(data)

    }

    override fun onClickInvoiceItem(index: Int, data: BillingHistory) {
        MyBillsFragmentDirections.actionBillsFragmentToInvoiceDetailsFragment(data.invoice.id).apply {
                findNavController().navigate(this)
            }
        // This requires the host to be BillsFlowActivity. The title is posted asynchronously, and
        // nothing is posted when toolbarTitle is null.
        val presenter = (activity as BillsFlowActivity).billFlowPresenter
        presenter.toolbarTitle?.postValue(data.invoice.title)
    }

    override fun onClickMyBillItem(index: Int, data: InvoiceModel) {
        MyBillsFragmentDirections.actionBillsFragmentToInvoiceFragment(data.invoice.id).apply {
            findNavController().navigate(this)
        }

        val presenter = (activity as BillsFlowActivity).billFlowPresenter
        presenter.toolbarTitle?.postValue(data.invoice.title)
    }

}
