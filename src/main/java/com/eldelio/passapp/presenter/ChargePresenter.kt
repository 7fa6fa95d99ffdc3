/*
 * Buys coins with a chosen payment card. On success it adds the amount to the cached user's
 * balance, broadcasts the new total on RxBus, and then tells the view. It also checks the amount
 * text and that a card was picked.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeFragment
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.PaymentCard
import com.eldelio.passapp.data.model.User
import com.eldelio.passapp.event.UserBalance
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passapp.view.TransactionView
import javax.inject.Inject

@ScopeFragment
class ChargePresenter @Inject constructor() : BasePresenter<TransactionView>() {

    /**
     * Returns the new balance after saving the user, or 0.0 when no user is cached, in which case
     * nothing is saved.
     */
    private fun addToUserBalance(amount: Double) : Double {
        var user: User? = cacheManager.currentUser
        user?.run {
            this.balance += amount
            cacheManager.saveUser(this)
            return this.balance
        } ?: run { return 0.0 }
    }

    fun callChargeApi(amount: Double, cardId: Long) {
        view?.showLoading(true)
        bindLifecycleIo(IOObservables.purchaseCoins(amount, cardId))
            .subscribe({
                view?.hideLoading()
                // The balance is raised locally by the requested amount; the server response is
                // not read.
                RxBus.send(UserBalance(addToUserBalance(amount)))
                view?.onTransactionRequestSent(amount)
            }, { error ->
                handleError(error)
            })
    }

    fun validateAmount(text: String) : Boolean {
        // Accepts whole numbers from 1 to 9999 with no leading zero: "250" passes, while "0",
        // "012" and "10000" fail.
        return "[1-9]\\d{0,3}".toRegex().matches(text)
    }

    fun validateCard(card: PaymentCard?) = card != null

}
