/*
 * Buys a store item for a fragment and keeps the cached user's balance in step with the purchase.
 * callBuyApi calls the buy endpoint. On success it deducts the amount from the cached user and
 * broadcasts the new balance over RxBus. It then fetches the created pass, which is broadcast and
 * cached.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeFragment
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.event.StorePassCreated
import com.eldelio.passapp.event.UserBalance
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passapp.view.StoreConfirmationView
import javax.inject.Inject

@ScopeFragment
class StoreConfirmationPresenter @Inject constructor() : BasePresenter<StoreConfirmationView>() {

    /**
     * Reads the cached user's balance, or 0.0 when no user is cached.
     */
    val userBalance: Double get() {
        var balance: Double = 0.0
        cacheManager.currentUser?.let { session ->
            balance = session.balance.toDouble()
        }
        return balance
    }

    /**
     * Subtracts amount from the cached user, saves the user and returns the result. With no cached
     * user nothing changes and 0.0 is returned. For example, a balance of 100 and an amount of 30
     * save and return 70.
     */
    private fun deductFromUserBalance(amount: Double): Double {
        var newBalance: Double = 0.0

        cacheManager.currentUser?.let { user ->
            user.balance -= amount
            cacheManager.saveUser(user)
            newBalance = user.balance.toDouble()
        }

        return newBalance
    }

    fun callBuyApi(id: Long, amount: Double) {
        view?.showLoading(false)

        bindLifecycleIo(IOObservables.buyStoreItem(id)).subscribe(
            {
                view?.hideLoading()
                // The balance is deducted locally only after the buy call succeeds, so a failed
                // purchase leaves the cached balance unchanged.
                RxBus.send(UserBalance(deductFromUserBalance(amount)))
                IOObservables.getPass(it.passId).subscribe(
                    {pass ->
                        RxBus.send(StorePassCreated(pass))
                        cacheManager.savePass(pass)
                    },
                    {
                        it.printStackTrace()
                    }
                )
                // Runs right after the pass fetch starts, so it does not wait for the pass to
                // arrive.
                view?.onApiSuccess()
            },
            {
                handleError(it)
            }
        )
    }

}
