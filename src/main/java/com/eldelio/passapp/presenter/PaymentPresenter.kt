/*
 * Reads and refreshes the current user's balance. userBalance reads the cached user.
 * getUserBalanceApi fetches the balance, writes it onto the cached user, saves that user and
 * broadcasts the value as a UserBalance event on RxBus.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.event.UserBalance
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passapp.view.PaymentView
import javax.inject.Inject

@ScopeActivity
class PaymentPresenter @Inject constructor() : BasePresenter<PaymentView>() {

    /**
     * Returns 0.0 when there is no cached user or its balance is null.
     */
    val userBalance: Double get() {
        val user = cacheManager.currentUser
        return user?.balance?.toDouble() ?: 0.0
    }




    fun getUserBalanceApi(){
        // The user is captured before the request, so the balance is written onto the user object
        // cached at call time.
        val user = cacheManager.currentUser
        bindLifecycleIo(IOObservables.getPaymentBalance()).subscribe({ body ->
            user?.balance = body.balance
            cacheManager.saveUser(user!!)
            RxBus.send(UserBalance(body.balance))
        }, { throwable -> handleError(throwable) })
    }
}
