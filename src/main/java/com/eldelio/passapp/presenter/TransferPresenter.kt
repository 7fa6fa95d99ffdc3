/*
 * Sends a credit transfer to a mobile number. Once the request succeeds, it lowers the cached
 * user's balance by the amount and broadcasts the new figure as a UserBalance event on RxBus. The
 * input checks and number formatting are plain string helpers that the view calls before
 * callTransferApi.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeFragment
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.event.UserBalance
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passapp.view.TransactionView
import javax.inject.Inject

@ScopeFragment
class TransferPresenter @Inject constructor() :
    BasePresenter<TransactionView>() {

    fun callTransferApi(amount : Double, mobileNumber: String) {
        view.showLoading(true)

        bindLifecycleIo(IOObservables.transferCredit(amount, formatMobileForApi(mobileNumber))).subscribe(
                { response ->

                    view?.hideLoading()

                    /** update balance */
                    RxBus.send(UserBalance(deductFromUserBalance(amount)))
                    view?.onTransactionRequestSent(amount)

                },
                { hrowable ->
                    handleError(hrowable)
                })
    }

    private fun deductFromUserBalance(amount: Double): Double {
        // With no cached user nothing is saved, and the balance broadcast is 0.0.
        val user = cacheManager.currentUser ?: return 0.0

        user.balance -= amount
        cacheManager.saveUser(user)

        return user.balance.toDouble()
    }

    private fun formatMobileForApi(mobile: String): String {
        // Drops only the first plus sign, so "+201234567890" becomes "201234567890".
        return mobile.replaceFirst("+", "")

    }


    fun formatMobileForView(mobile: String): String {
        return mobile.replace(Regex("\\s"), "")
    }

    fun validateAmount(text: String): Boolean {
        return Regex("[1-9]\\d{0,3}").matches(text)
    }

    fun validateMobile(text: String): Boolean {
        // Requires a plus, a 2 and then exactly eleven digits, so spaces must be stripped with
        // formatMobileForView first.
        return Regex("\\+2\\d{11}").matches(text)
    }


}
