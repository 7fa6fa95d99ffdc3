/*
 * Shows one invoice and lets the user pay it in full or in part from their balance. The invoice id
 * from the navigation arguments goes to both the fragment-scoped PyMentInvoiceViewModel and the
 * injected PayInvoicePresenter. The ViewModel's invoiceDetail fills the amount texts, the pay-all
 * total and both lists. The presenter supplies userBalance, receives pay calls and reports back
 * through success, successMessaging and this LoadDataView. The activity-scoped SharedViewModel
 * supplies the custom color, which must already be set when the view is built because the lazy
 * adapters read it.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belvelor.util.MaterialDialogUtil
import com.google.android.material.snackbar.Snackbar
import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.payment.InvoiceItemModel
import com.eldelio.passapp.data.model.payment.InvoiceModel
import com.eldelio.passapp.data.model.payment.InvoicePayHistory
import com.eldelio.passapp.data.model.payment.InvoiceRecentPayment
import com.eldelio.passapp.databinding.FragmentInvoiceBinding
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.fragments.bills_flow.SharedViewModel
import com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoce_details.InvoiceDetailsCellActions
import com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoce_details.InvoiceDetailsCellAdapter
import com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoice_installment.InvoiceInstallmentCellActions
import com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoice_installment.InvoiceInstallmentCellAdapter
import com.eldelio.passapp.view.LoadDataView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject

class PayInvoiceFragment : BaseFragment(),InvoiceDetailsCellActions, InvoiceInstallmentCellActions ,
    LoadDataView {
    private lateinit var model: SharedViewModel



    /**
     * Amount charged by pay-all, taken from the latest invoice detail; it stays 0.0 until data
     * arrives, so pressing pay before then shows the balance message.
     */
    private var total:Double=0.0
    private lateinit var binding: FragmentInvoiceBinding

    @Inject lateinit var payInvoicePresenter: PayInvoicePresenter
    /**
     * Built on first access, when it is attached in onCreateView after model is assigned; it needs
     * a non-null customColor at that moment.
     */
    private val adapterBillDetails by lazy {


        InvoiceDetailsCellAdapter(this,model.customColor.value!!)


    }
    private val adapterInstallment by lazy {


        InvoiceInstallmentCellAdapter(this,model.customColor.value!!)


    }


    private val items = arrayListOf<InvoiceModel>()

    private val itemsInstallment = arrayListOf<InvoiceRecentPayment>()
    private val payInvoiceFragmentArgs: PayInvoiceFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so each fragment instance gets its own invoiceId and invoiceDetail.
     */
    private val vm: PyMentInvoiceViewModel by lazy {
        ViewModelProvider(this).get(PyMentInvoiceViewModel::class.java)
    }
    private fun bind(data: List<InvoiceItemModel>) {
        adapterBillDetails.submitList(data as MutableList<InvoiceItemModel>?)
    }
    private fun bindInstallment(data: List<InvoicePayHistory>) {
        adapterInstallment.submitList(data as MutableList<InvoicePayHistory>?)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setView and before onCreateView, which reads the presenter's
        // LiveData.
        fragmentComponent.inject(this)


        payInvoicePresenter.setView(this)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        model = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // Both receive the same argument, so what is displayed and what is paid refer to one
        // invoice.
        vm.invoiceId.value=payInvoiceFragmentArgs.invoiceID
        payInvoicePresenter.invoiceId.value=payInvoiceFragmentArgs.invoiceID
        binding = FragmentInvoiceBinding.inflate(inflater)
        binding.lifecycleOwner = this
        // Applies a color that is already present; the observer below applies later changes.
        model.customColor.value?.let { binding.customColor=it }
        binding!!.billDetailsRv.adapter=adapterBillDetails
        binding!!.installmentDetailsRv.adapter=adapterInstallment
        binding.presenter = payInvoicePresenter
        // Only true navigates, passing the same invoice id; false is ignored.
        payInvoicePresenter.success?.observe(viewLifecycleOwner, Observer {
            if (it){
                val action = PayInvoiceFragmentDirections.actionInvoiceFragmentToInvoiceDetailsFragment(
                    payInvoiceFragmentArgs.invoiceID
                )
                findNavController().navigate(action)

            }
        })

        payInvoicePresenter.successMessaging?.observe(viewLifecycleOwner, Observer {
            activity?.run { Snackbar.make(findViewById(android.R.id.content), it, Snackbar.LENGTH_SHORT).show() }
        })

        model.customColor.observe(viewLifecycleOwner, {
            binding.customColor=it
        })
        // Read once when the view is built; this code does not refresh it afterwards.
        binding!!.blanceTv.text=getString(R.string.egy_curruency, payInvoicePresenter.userBalance.toString())
        return binding.root
    }

    override fun onDestroyView() {
        // The lazy adapters live as long as the fragment, so detaching them lets the destroyed
        // RecyclerViews be released.
        binding.billDetailsRv.adapter = null
        binding.installmentDetailsRv.adapter = null
        super.onDestroyView()
    }


     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        vm.invoiceDetail.observe(viewLifecycleOwner, {
            // A null detail is skipped and leaves the previous texts and lists in place.
            it?.run {
                binding.invoice=it.invoice


                // Pay-all charges the remaining amount the binding shows (after discount and
                // payments); 0.0 when it is missing.
                total=it.invoice.total_amount_after_payments ?: 0.0
                // Floored to two decimals, e.g. 10.129 shows as "10.12 EGP".
                binding!!.totalAmountTv.text = roundOffDecimal(it.invoice.total_amount).toString() +" EGP"

                // The after-discount amount wins over the after-payments one; when both are null,
                // the remaining text is left unchanged.
                if (it.invoice.total_amount_after_discount !=null){
                binding!!.remainingAmountTv.text =roundOffDecimal(it.invoice.total_amount_after_discount.toDouble() ).toString()+ " EGP"

                }
                else if (it.invoice.total_amount_after_payments !=null){
                    binding!!.remainingAmountTv.text =roundOffDecimal(it.invoice.total_amount_after_payments.toDouble()).toString() + " EGP"

                }
                bind(this.invoice_items)
                bindInstallment(this.invoice_payments)



            }

        })



        // Listeners are set before payAll is checked, so a state change from that check goes
        // through the listener and hides the amount field.
        setUpRadioGroup()
        setUpPay()
        binding!!.payAll.isChecked=true

    }

    /**
     * Truncates rather than rounds and drops trailing zeros, e.g. 12.349 gives 12.34 and 5.10
     * gives 5.1.
     */
    fun roundOffDecimal(number: Double): Double? {
        // Fixed symbols so the formatted text can be parsed back as a Double
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        // FLOOR moves toward negative infinity, so -1.234 becomes -1.24.
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number).toDouble()
    }

    private fun setUpPay() {
        binding!!.payBtn.setOnClickListener {

            // The visibility of the amount field, set by the radio group, decides between partial
            // and full payment.
            if (binding!!.amountEt.visibility== View.VISIBLE){

                if (payInvoicePresenter.amount?.value.isNullOrEmpty()){
                    activity?.run { Snackbar.make(findViewById(android.R.id.content), "Pleas enter amount ", Snackbar.LENGTH_SHORT).show() }

                } else if (payInvoicePresenter.amount!!.value!!.toDoubleOrNull()?.let { it > 0 && it <= payInvoicePresenter.userBalance } == true) {
                    // Reached only when the text parses to a number above 0 and no higher than
                    // userBalance, e.g. 50 with a balance of 80; 0, 90 or "abc" lead to the
                    // invalid-amount message.
                    payInvoicePresenter.pay(payInvoicePresenter.amount!!.value!!.toDouble())

                } else {
                    activity?.run { Snackbar.make(findViewById(android.R.id.content), "Pleas enter valid amount ", Snackbar.LENGTH_SHORT).show() }

                }
            } else if (total > 0 && total <= payInvoicePresenter.userBalance){
                // A total of 0.0, from missing data or a null after-payments amount, also leads to
                // the balance message below.
                payInvoicePresenter.pay(total)

            } else {
                activity?.run { Snackbar.make(findViewById(android.R.id.content), "Your balance is less than the total amount", Snackbar.LENGTH_SHORT).show() }

            }
        }
    }

    private fun setUpRadioGroup() {
        // Only the two payment radio ids change the field; any other id is ignored.
        binding.paymentMethodsRdiog.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.pay_all -> {
                    binding.amountEt.visibility=View.GONE

                }
                R.id.pay_partial -> {
                    binding.amountEt.visibility=View.VISIBLE



                }
            }


        }

    }


    override fun showLoading(pullToRefresh: Boolean) {
        // pullToRefresh is not used; each call shows the default progress dialog.
        showMaterialDialog(
            MaterialDialogUtil.getDefaultProgressDialog(context).build()
        )
    }

    override fun hideLoading() {
        dismissMaterialDialog()
    }

    override fun showError(message: String?) {
        // A null message shows nothing.
        message?.let {
            activity?.run { Snackbar.make(findViewById(android.R.id.content), it, Snackbar.LENGTH_SHORT).show() }
        }
    }





}
