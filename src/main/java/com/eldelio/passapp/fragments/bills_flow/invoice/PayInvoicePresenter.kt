/*
 * Runs payment of a single invoice: pay shows loading, then sends the amount for the id held in
 * invoiceId. On a reply it posts true to success only when the status is exactly "Success", and it
 * posts the reply message to successMessaging in every case. Failures go to handleError.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice

import androidx.lifecycle.MutableLiveData
import com.eldelio.passapp.data.api.body.AmountBody
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.LoadDataView
import javax.inject.Inject

class PayInvoicePresenter @Inject constructor() : BasePresenter<LoadDataView>() {
    var invoiceId = MutableLiveData<Int>()
    var amount: MutableLiveData<String>? = MutableLiveData()
    var payingAmount = MutableLiveData<Double>()
    var successMessaging: MutableLiveData<String>? = MutableLiveData()
    var success: MutableLiveData<Boolean>? = MutableLiveData()

    fun pay(amount: Double) {
        // invoiceId must already hold a value, because the !! below throws after loading is shown
        // but before any request is sent.
        view.showLoading(true)
        bindLifecycleIo(
                IOObservables.payBill(invoiceId.value!!, AmountBody(amount))
        ).subscribe({
            if (it.status == "Success") this.success?.postValue(true)
            successMessaging?.postValue(it.message)
            view.hideLoading()
        }, { throwable: Throwable ->  handleError(throwable) })
    }

    /**
     * Uses 0.0 when there is no cached user or the user has no balance.
     */
    val userBalance get() = (cacheManager.currentUser?.balance?.toDouble() ?: 0.0)
}
