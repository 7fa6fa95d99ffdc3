package com.eldelio.passapp.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.data.model.PaymentCard
import com.eldelio.passapp.presenter.AddCardPresenter
import com.eldelio.passapp.view.AddCardView
import kotlinx.android.synthetic.main.activity_add_card.*
import org.jetbrains.anko.toast

/**
 * A [BaseActivity] class for adding a [PaymentCard]
 */
class AddCardActivity : BaseActivity(), AddCardView {

    // presenter for activity
    val presenter = AddCardPresenter().apply {
        // View is attached when the activity is constructed, before onCreate.
        setView(this@AddCardActivity)
    }

    override fun getContext() = this@AddCardActivity

    /**
     * Override onCreate method to perform operation as soon as activty creates
     *
     * @param savedInstanceState object contains last saved data in instance
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_card)

        // Set action bar with back button
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        // set onClickListener to button
        saveBT.setOnClickListener {

            // if the details are valid, add the payment card
            if (validateCardDetails()) {
                // Values are read from the fields again after validation passes.
                presenter.callAddPaymentCard(cardNumberIL.editText?.text.toString(), cardHolderNameIL.editText?.text.toString(), expirationDateIL.editText?.text.toString(), cvvIL.editText?.text.toString())
            }
        }
    }


    override fun setTitle(title: Int) {
        super.setTitle(title)
        // The action bar always shows add_card, whatever resource id is passed.
        supportActionBar?.title = getString(R.string.add_card)
    }

    /**
     * Implement onSupportNavigateUp method to set result and finish activity if navigate up ic is clicked
     *
     * @return [Boolean] boolean value that if navigate up clicked
     */
    override fun onSupportNavigateUp(): Boolean {
        // A caller using REQUEST_CODE_ADD_CARD receives a cancellation when up navigation is used.
        setResult(RESULT_CANCELED)
        return super.onSupportNavigateUp()
    }

    override fun showLoading(pullToRefresh: Boolean) {
        loadingProgressBar.visibility = View.VISIBLE
        // Blocks repeated submissions while a request is in progress.
        saveBT.isClickable = false
    }

    override fun hideLoading() {
        loadingProgressBar.visibility = View.GONE
        saveBT.isClickable = true
    }

    override fun showError(message: String?) {
        // A null message shows nothing.
        message?.let {
            toast(message)
        }
    }

    override fun onCardAdded(card: PaymentCard) {
        val data = Intent()
        // The caller reads the card back under EXTRA_CARD.
        data.putExtra(EXTRA_CARD, card)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Show validation errors if validation fails
     */
    private fun validateCardDetails(): Boolean {
        // If editText is null, toString() on the null text yields the string "null", which is then
        // validated.
        val cardNumber = cardNumberIL.editText?.text.toString()
        val expiryDate = expirationDateIL.editText?.text.toString()
        val cvv = cvvIL.editText?.text.toString()
        val cardHolderName = cardHolderNameIL.editText?.text.toString()

        // Checks stop at the first failing field, in the order number, expiry, CVV, holder name.
        // Only fields that passed are cleared, so fields after the failing one keep any earlier
        // error.
        if (!presenter.validateCardNumber(cardNumber)) {
            showFieldError(cardNumberIL, R.string.err_msg_card_number)
            return false
        }

        hideFieldError(cardNumberIL)
        if (!presenter.validateExpiryDate(expiryDate)) {
            showFieldError(expirationDateIL, R.string.err_msg_expiry_date)
            return false
        }

        hideFieldError(expirationDateIL)
        if (!presenter.validateCvv(cvv)) {
            showFieldError(cvvIL, R.string.err_msg_cvv)
            return false
        }

        hideFieldError(cvvIL)
        if (!presenter.validateHolderName(cardHolderName)) {
            showFieldError(cardHolderNameIL, R.string.err_msg_holder_name)
            return false
        }

        hideFieldError(cardHolderNameIL)
        return true
    }

    /**
     * Method to enable error and set error message for fields
     *
     * @param fieldIL [TextInputLayout] Object
     * @param stringResId [Int] ID of error message string
     */
    private fun showFieldError(fieldIL: TextInputLayout, stringResId: Int) {
        // Error display is enabled before the message is set.
        fieldIL.isErrorEnabled = true
        fieldIL.error = getString(stringResId)
    }

    /**
     * Method to disable error for valid respective fields
     *
     * @param fieldIL TextInputLayout instance
     */
    private fun hideFieldError(fieldIL: TextInputLayout) {
        // The message is cleared before the error area is disabled.
        fieldIL.error = null
        fieldIL.isErrorEnabled = false
    }
}
