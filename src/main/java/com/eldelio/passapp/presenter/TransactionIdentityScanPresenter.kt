/*
 * Drives a scan screen: it loads the permitted projects as a merchant list, resolves a scanned
 * identity QR code and posts a general-QR check-in. Each of these is a lifecycle-bound request
 * whose result goes back to TransactionIdentityScanView. The three calls are independent and share
 * no state.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeFragment
import com.eldelio.passapp.R
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.TransactionIdentityScanView
import com.eldelio.passscan.data.api.body.ScannedByGeneralQrBody
import com.eldelio.passscan.model.Project
import javax.inject.Inject
import rx.Observable

@ScopeFragment
class TransactionIdentityScanPresenter
@Inject constructor() : BasePresenter<TransactionIdentityScanView>() {
    private fun _getPermissionsListObservable(): Observable<List<Project>> {
        return IOObservables.getPermissions()
    }

    fun loadMerchants() {
        view.showLoading(true)

        bindLifecycleIo(_getPermissionsListObservable()).subscribe(
                { response ->

                    view.hideLoading()

                    view.setMerchantsList(response)

                },
                { throwable ->
                    handleError(throwable)
                })
    }

    fun scanIdentity(code: String) {
        // Without a network connection no request is made, and the loader is hidden and a
        // connectivity message shown instead.
        if (connectivity.haveNetworkConnection()) {
            view?.showLoading(true)

            bindLifecycleIo(IOObservables.scanIdentityQR(code)) .subscribe(
                    { response ->

                        view?.hideLoading()

                        // The status match ignores case, so "SUCCESS" also counts, and a success
                        // with a null identity only hides the loader.
                        if ("Success".equals(response.status, ignoreCase = true)) {
                            val identity = response.identity
                            if (identity != null) {
                                view?.onIdentityScanResult(identity)
                            }
                        } else {
                            view?.scanShowErrorMessage()
                        }

                    },
                    { hrowable ->
                        handleError(hrowable)
                    })
        } else {
            view?.hideLoading()
            view?.showErrorMessage(R.string.check_internet_connection)
        }
    }

    fun checkInPassByGeneralQr(mobileReaderId: Int, hashId: String?) {
        view.showLoading(true)

        val api = IOObservables.getAPI()
        // hashId must be non-null here, because !! throws a NullPointerException before the
        // request is built.
        bindLifecycleIo(api.postScannedCheckInByGeneralQr(ScannedByGeneralQrBody(
                mobileReaderId, hashId!!))
        ).subscribe(
                {   generalQrScanResult ->
                    view.hideLoading()
                    view.scanResult(generalQrScanResult)
                },
                {throwable ->
                    view.hideLoading()
                    // Failures bypass handleError and end in the generic scan error message.
                    view.scanShowErrorMessage()
                }
        )
    }
}
