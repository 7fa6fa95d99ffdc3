/*
 * Checks a typed amount and sends a bill notification for the stored QR code and merchant, then
 * passes the outcome to TransactionAmountView. qrCode and merchantId must be set before
 * callBillNotify.
 */
package com.eldelio.passapp.presenter

import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.TransactionAmountView

class TransactionAmountPresenter : BasePresenter<TransactionAmountView>() {

    var merchantId: Long? = null
    var qrCode: String = ""

    fun validateInputs(text: String): Boolean {
        // Accepts 1 to 99999 with no leading zero, so "250" passes while "0250" and "100000" fail.
        return (Regex("[1-9]\\d{0,4}").matches(text.toString()))
    }

    fun callBillNotify(amount: Int) {
        view.showLoading(true)

        bindLifecycleIo(IOObservables.billNotify(qrCode, amount, merchantId)).subscribe(
                { response ->

                    view?.hideLoading()

                    if ("Success" == response.status) {
                        view?.onTransactionRequestSent()
                    } else {
                        view?.showError(response.message)
                    }

                },
                { hrowable ->
                    handleError(hrowable)
                })
    }


}
