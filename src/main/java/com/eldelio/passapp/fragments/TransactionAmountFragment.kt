/*
 * A dialog collects an amount and passes it to the presenter, which also holds the QR code and
 * merchant ID taken from the arguments bundle. onCreate creates the presenter, onViewCreated
 * attaches this fragment as its view, and onStart and onStop start and stop the presenter while
 * the dialog is visible. The presenter reports back through showLoading, hideLoading, showError
 * and onTransactionRequestSent; the last of these shows a toast and closes the dialog.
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
import com.eldelio.passapp.R
import com.eldelio.passapp.presenter.TransactionAmountPresenter
import com.eldelio.passapp.utils.AndroidUtilities
import com.eldelio.passapp.view.TransactionAmountView
import kotlinx.android.synthetic.main.fragment_transaction_amount.*

class TransactionAmountFragment : DialogFragment(), TransactionAmountView {

    val presenter: TransactionAmountPresenter = TransactionAmountPresenter()

    override fun hideLoading() {
        View.GONE.also { progressBar.visibility = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeping the instance across configuration changes also keeps the presenter, along with
        // its qrCode and merchantId.
        retainInstance = true
        presenter.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Safe calls make this a no-op when no dialog window exists.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_transaction_amount, container, false)
    }

    override fun onPause() {
        activity.apply { AndroidUtilities.hideKeyboard(this) }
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

    override fun onTransactionRequestSent() {
        Toast.makeText(
            context, R.string.transaction_request_sent, Toast.LENGTH_SHORT
        ).show()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setView(this)
        activity?.run { setTitle(R.string.Add_Amount) }

        inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the error that is set when confirm fails validation.
                inputLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
            }
        })

        confirmBT.setOnClickListener {
            // The same trimmed text is validated here and converted below, so for input " 42 "
            // both steps see "42" and callBillNotify receives 42.
            if (presenter.validateInputs(
                    inputLayout.editText?.text.toString().trim()
                )
            ) {
                activity.apply { AndroidUtilities.hideKeyboard(this) }
                // toInt throws NumberFormatException on text such as "4.5".
                presenter.callBillNotify(
                    inputLayout.editText?.text.toString().trim().toInt()
                )
            } else {
                inputLayout.error = getString(R.string.input_error)
            }
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // With a non-null bundle that lacks the key, the "" default still overwrites qrCode; only
        // a null bundle leaves it unchanged.
        args?.getString(KEY_QR_CODE, "")?.let {
            presenter.qrCode = it
        }
        // getLong would return 0 for a missing key, so this check keeps the presenter's existing
        // merchantId instead.
        if (args?.containsKey(KEY_MERCHANT_ID) == true) {
            presenter.merchantId = args.getLong(KEY_MERCHANT_ID)
        }
    }

    override fun showError(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // Hides the progress bar so it does not stay visible after a failure.
        hideLoading()
    }

    override fun showLoading(pullToRefresh: Boolean) {
        View.VISIBLE.also { progressBar.visibility = it }
    }
}
