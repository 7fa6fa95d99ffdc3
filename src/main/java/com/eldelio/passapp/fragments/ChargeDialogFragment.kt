/*
 * A dialog where the user enters an amount, picks a card in an embedded payment-methods child
 * fragment and confirms. ChargePresenter then charges the balance. The presenter is injected and
 * bound in onCreate, and its start and stop follow the fragment's onStart and onStop. The confirm
 * click checks the amount first and the card second. An amount failure sets the field error; a
 * card failure shows a toast and opens the add-card screen. When the presenter reports the request
 * sent, onTransactionRequestSent shows the amount in a toast and dismisses the dialog.
 */
package com.eldelio.passapp.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.belvelor.dagger.ScopeFragment
import com.belvelor.dagger.component.FragmentComponent
import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.PaymentCard
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.ChargePresenter
import com.eldelio.passapp.utils.AndroidUtilities
import com.eldelio.passapp.view.TransactionView

import kotlinx.android.synthetic.main.fragment_charge_dialog.*

import javax.inject.Inject

@ScopeFragment
class ChargeDialogFragment : DialogFragment(), TransactionView {

    @Inject
    lateinit var presenter: ChargePresenter
    /**
     * Built once per dialog instance with view_type 2, and the confirm handler reads
     * selectedPaymentCard from this same instance, so the card charged is the one picked in the
     * embedded list.
     */
    private val paymentFragment = PaymentMethodsFragment().apply {
        arguments = Bundle().apply {
            putInt("view_type", 2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before setView and create, because touching the lateinit presenter
        // earlier throws UninitializedPropertyAccessException.
        FragmentComponent.init(this).inject(this)
        presenter.setView(this)
        presenter.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the inflated layout is put into the dialog window, which is when
        // requestFeature has to be called.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_charge_dialog, container, false)
    }

    override fun onPause() {
        // Hides the soft keyboard so it does not stay open after the dialog loses focus.
        AndroidUtilities.hideKeyboard(activity)
        super.onPause()
    }

    override fun onStart() {
        presenter.start()
        super.onStart()
    }

    override fun onStop() {
        presenter.stop()
        super.onStop()
    }

    override fun onTransactionRequestSent(amount: Double) {
        // The amount is formatted with Double.toString, so a charge of 50 shows as "50.0" in the
        // message.
        Toast.makeText(
            context,
            getString(R.string.msg_balance_charged_with, amount.toString()),
            Toast.LENGTH_SHORT
        ).show()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child is placed again each time the view is created, and into the payment_methods
        // container of this dialog's own layout.
        childFragmentManager.beginTransaction().replace(
            R.id.payment_methods,
            paymentFragment
        ).commit()

        inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears an error left by a failed confirm, so the message only lasts
                // until the user types.
                inputLayout.isErrorEnabled = false
                inputLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        confirmBT.setOnClickListener {
            // An empty field sets the input error here and skips validation and the card check
            // entirely.
            if (inputLayout.editText?.text.toString().isNotEmpty()) {
                // Validation sees the trimmed text: for " 25 " the amount check receives "25".
                if (validateInputs(
                        inputLayout.editText?.text.toString()
                            .trim(),
                        paymentFragment.selectedPaymentCard
                    )
                ) {
                    AndroidUtilities.hideKeyboard(activity)
                    // Only reached when both the amount and the card checks passed.
                    presenter.callChargeApi(
                        inputLayout.editText?.text.toString().toDouble(),
                        paymentFragment.selectedPaymentCard!!.id
                    )
                } else if (!inputLayout.isErrorEnabled) {
                    // Only a false result from the card check leads here; an amount failure has
                    // already set the field error.
                    showError(getString(R.string.add_card_first))
                    // Request code 0 is the code given to the add-card screen.
                    Navigator.navigateToAddCard(activity, this, 0)
                }
            } else {
                inputLayout.isErrorEnabled = true
                inputLayout.error = getString(R.string.input_error)
            }
        }
    }

    /**
     * The card is only checked once the amount passes. A failed amount returns false after setting
     * the field error, which is how the caller tells the two failures apart through
     * isErrorEnabled. For example, amount "abc" sets the error, while a good amount with a
     * rejected card returns false with the field left clear.
     */
    private fun validateInputs(
        amount: String,
        card: PaymentCard?
    ): Boolean {
        if (presenter.validateAmount(amount)) {
            return presenter.validateCard(card)
        } else {
            inputLayout.isErrorEnabled = true
            inputLayout.error = getString(R.string.input_error)
        }
        return false
    }

    override fun showLoading(pullToRefresh: Boolean) {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    /**
     * Also hides the progress bar, so a failed request does not leave the spinner showing.
     */
    override fun showError(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        hideLoading()
    }
}
