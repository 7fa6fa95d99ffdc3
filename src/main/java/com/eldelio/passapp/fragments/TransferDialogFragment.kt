/*
 * Collects an amount and a mobile number, validates both through the injected presenter, and asks
 * the presenter to send a transfer. The mobile field can also be filled from a contact picker,
 * reached through an explanation dialog, a READ_CONTACTS permission request and an activity result
 * with request code 48. The presenter reports back through the TransactionView methods, which
 * toggle the progress bar, show toasts and dismiss the dialog on success. Injection and setView in
 * onCreate must run before any view callback touches presenter.
 */
package com.eldelio.passapp.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.belvelor.dagger.component.FragmentComponent
import com.google.android.material.textfield.TextInputLayout
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.SelectContactActivity
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.data.model.SelectedContact
import com.eldelio.passapp.presenter.TransferPresenter
import com.eldelio.passapp.utils.AndroidUtilities
import com.eldelio.passapp.view.TransactionView
import com.trello.rxlifecycle.components.support.RxDialogFragment

import javax.inject.Inject

import pl.tajchert.nammu.PermissionCallback

class TransferDialogFragment  : RxDialogFragment() , TransactionView{

    @Inject
    lateinit var presenter : TransferPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before setView, because presenter is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        FragmentComponent.init(this).inject(this)
        presenter.setView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      // requestFeature must be called before the dialog's content is set, so it runs here ahead of
      // inflation. When dialog is null, the safe call skips it.
      dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
      return inflater.inflate(R.layout.fragment_transfer_dialog,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.pickMobileNumberTV).setOnClickListener {
            showContactsExplanationDialog()
        }

        // Any edit to the amount clears its error, so a message set by validateInputs disappears
        // as soon as the user types.
        requireView().findViewById<TextInputLayout>(R.id.inputLayout).editText?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextInputLayout>(R.id.inputLayout).error = null
                requireView().findViewById<TextInputLayout>(R.id.inputLayout).isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).editText?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).error = null
                // Keep the "+2" prefix in the field and put the cursor after it
                if (requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).editText?.text.toString().length < 2) {
                    requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).editText?.setText("+2")
                    requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).editText?.setSelection(requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).editText?.text.toString().length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<Button>(R.id.confirmBT).setOnClickListener {
            val input = requireView().findViewById<TextInputLayout>(R.id.inputLayout).editText?.text.toString().trim()
            val mobile = requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).editText?.text.toString().trim()
            if(validateInputs(input,mobile)){
                presenter.callTransferApi(requireView().findViewById<TextInputLayout>(R.id.inputLayout).editText?.text.toString().toDouble(),requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).editText?.text.toString())
            }
        }
    }

    private fun checkContactsPermissions() {
        // If the fragment has no activity, nothing happens. The cast requires the host to be a
        // BaseActivity.
        activity?.let {
            (it as BaseActivity).requestPermission(
                Manifest.permission.READ_CONTACTS,
                object : PermissionCallback {
                    override fun permissionGranted() {
                        // The picker is started from the fragment, so its result comes back to
                        // this fragment's onActivityResult under request code 48.
                        val intent = Intent(activity, SelectContactActivity::class.java)
                        // 48: request code for picking a contact
                        startActivityForResult(intent, 48)
                    }

                    // A refusal does nothing, and the number can still be typed by hand.
                    override fun permissionRefused() {}
                },
                getString(R.string.title_read_contacts_permission),
                getString(R.string.msg_read_contacts_permission)
            )
        }
    }

    private fun showContactsExplanationDialog() {
        // The explanation comes first, and only the OK button leads to the permission request. The
        // negative button just closes the dialog.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.title_access_contacts)
            .setMessage(R.string.msg_grant_contact_permission)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                checkContactsPermissions()
            }
            .setNegativeButton(android.R.string.no, null)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            48 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A null intent or a missing extra skips filling. Otherwise only the first
                    // selected contact is used.
                    data?.getParcelableArrayListExtra<SelectedContact>("extras.contacts")
                        ?.let { list ->
                            fillContact(list[0])
                        }
                }
            }
        }
    }
    private fun fillContact(contact: SelectedContact) {
        requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).editText?.apply {
            // setText triggers the mobile watcher, so a formatted result shorter than two
            // characters is replaced with "+2".
            setText(presenter.formatMobileForView(contact.phoneNumber))
        }
    }

    override fun showError(message: String?) {
        // Hiding the progress bar here means a failure path does not also have to call
        // hideLoading.
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show()
        hideLoading()
    }

    /**
     * pullToRefresh is ignored, and the same progress bar is shown in every case.
     */
    override fun showLoading(pullToRefresh: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun onPause() {
        // The keyboard is hidden before the superclass pause, so it does not stay open after the
        // dialog leaves the foreground.
        AndroidUtilities.hideKeyboard(activity)
        super.onPause()
    }

    /**
     * The checks run in sequence: the mobile number is checked only when the amount is valid, so
     * one click marks at most one field. When the amount fails, the mobile field keeps whatever
     * error state it already had.
     */
    private fun validateInputs(amount: String,mobileNumber : String) : Boolean{
        val isAmountValid = presenter.validateAmount(amount)
        if(isAmountValid){
            requireView().findViewById<TextInputLayout>(R.id.inputLayout).isErrorEnabled = false
            requireView().findViewById<TextInputLayout>(R.id.inputLayout).error = null
            val isMobileValid = presenter.validateMobile(mobileNumber)
            if (isMobileValid){
                requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).isErrorEnabled = false
                requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).error = null
                return true
            }else{
                requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).isErrorEnabled = true
                requireView().findViewById<TextInputLayout>(R.id.mobileNumberInputLayout).error = getString(R.string.mobile_error)
                return false
            }
        }else{
            requireView().findViewById<TextInputLayout>(R.id.inputLayout).isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.inputLayout).error = getString(R.string.input_error)
            return false
        }
    }

    override fun onTransactionRequestSent(amount: Double) {
        // The amount is formatted with Double.toString, so 50 shows as "50.0". The dialog then
        // dismisses itself.
        Toast.makeText(context,getString(R.string.msg_cash_transferred,amount.toString()),Toast.LENGTH_LONG).show()
        dismiss()
    }
}
