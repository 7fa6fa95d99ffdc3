/*
 * Checks the card form fields with regular expressions and posts a new payment card to the server,
 * then hands the response to the view.
 */
package com.eldelio.passapp.presenter

import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.AddCardView

class AddCardPresenter : BasePresenter<AddCardView>() {

    fun callAddPaymentCard(cardNumber: String, holderName: String, expiryDate: String, cvv: String) {
        view?.showLoading(true)
        // The argument order differs from this method's own: expiry date and cvv come before the
        // holder name.
        bindLifecycleIo(IOObservables.addPaymentCard(cardNumber, expiryDate, cvv, holderName))
            .subscribe({ response ->
                view?.hideLoading()
                view?.onCardAdded(response)
            }, { error ->
                handleError(error)
            })
    }

    fun validateCardNumber(cardNumber: String): Boolean {
        return "\\d{16}".toRegex().matches(cardNumber.trim())
    }

    fun validateHolderName(holderName: String): Boolean {
        // Lowercased first, so letter case does not matter. At least two letters are required,
        // starting and ending with a letter, with only letters and whitespace between: "Jo Smith"
        // passes, while "J" and "Jo2" fail.
        return "[a-z][a-z\\s]*[a-z]".toRegex().matches(holderName.trim().toLowerCase())
    }

    fun validateExpiryDate(expiryDate: String): Boolean {
        // Exactly four digits after trimming, e.g. "1225"; the month and year values are not
        // range-checked.
        return "\\d{4}".toRegex().matches(expiryDate.trim())
    }

    fun validateCvv(cardCvv: String): Boolean {
        return "\\d{3}".toRegex().matches(cardCvv.trim())
    }
}
