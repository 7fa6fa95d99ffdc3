/*
 * Runs pass-related server actions for a PassView: accepting identity sharing, cancelling a
 * reservation day, charging for a gate and requesting a rent. Each call shows loading, sends one
 * IOObservables request and reports success to the view, to the optional passValidatorHandlerView,
 * through an RxBus event or through a callback. Failures are sent to handleError.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeApplication
import com.belvelor.util.connectivity.Connectivity
import com.google.gson.Gson
import com.eldelio.passapp.data.api.MyErrorMessage
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.data.model.Data
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.event.UpdatePass
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passapp.view.PassValidatorHandlerView
import com.eldelio.passapp.view.PassView
import javax.inject.Inject

@ScopeApplication
class PassValidatorPresenter @Inject constructor() : BasePresenter<PassView>() {

    /**
     * Set from outside; while null, an accepted policy is not forwarded anywhere beyond the cache
     * and the RxBus event.
     */
    var passValidatorHandlerView: PassValidatorHandlerView? = null


    /**
     * On success the pass is marked accepted both on the object and in cacheManager before
     * UpdatePass is broadcast, so receivers of the event see the new state.
     */
    fun callSetIdentityShareAcceptedAPI(pass: Pass) {
        view?.showLoading(false)
        IOObservables.setIdentityShareAccepted(pass.id)
                .subscribe({ response ->
                    run {
                        view?.hideLoading()
                        pass.isIdentityShareAccepted = true
                        cacheManager.setIdentityShareAcceptedForPass(pass.id)
                        RxBus.send(UpdatePass(pass))
                        passValidatorHandlerView?.onPolicyAccepted()
                    }
                }, { throwable -> handleError(throwable) })
    }


    /**
     * reservationId identifies the item to remove from the view and is not sent to the server;
     * data supplies the request fields. Without an active network the method does nothing.
     */
    fun cancelReservation(data: Data, reservationId: Int) {
        if (Connectivity.haveActiveNetwork()) {
            view?.showLoading(false)

                    // A null observable from deleteReservationDay skips the request.
                    IOObservables.deleteReservationDay(data.project_id,
                            data.reservation_id,
                            data.pass_template_id,
                            data.date)?.let {
                        bindLifecycleIo(it)
                                .subscribe({
                                    response ->
                                    if (response.code() == 204 || response.code() == 200||response.code() == 201) {
                                        view.removeReservation(reservationId)
                                    } else {
                                        try {
                                            // The error body is parsed into MyErrorMessage and its
                                            // first error is shown. If parsing fails or the errors
                                            // list is empty, the exception message is shown
                                            // instead.
                                            val details: MyErrorMessage = Gson().fromJson(response.errorBody()?.charStream(), MyErrorMessage::class.java)
                                            view.showError(details.errors[0])
                                        } catch (e: Exception) {
                                            view.showError(e.message)
                                        }
                                    }

                                }, { throwable ->
                                    handleError(throwable)
                                })
                    }
        }
    }

    /**
     * The callback runs only after a successful charge; with a null callback, success only hides
     * loading.
     */
    fun chargeForGate(accessPoint: AccessPoint, pass: Pass, callback: Runnable?) {
        view?.showLoading(false)
        IOObservables.chargeUserForGate(pass.id, accessPoint.id)
                .subscribe({ response ->
                    run {
                        view?.hideLoading()
                        callback?.run()
                    }
                }, { throwable -> handleError(throwable) })
    }


    /**
     * When online, success calls successRent on the view; when offline, onChangedToOffline is
     * called and nothing is sent.
     */
    fun rentReq(passId: Long) {
        if (Connectivity.haveActiveNetwork()){
            view.showLoading(true)
            IOObservables.ownerRent(passId)?.let {
                bindLifecycleIo(it)
                        .subscribe({ response ->
                            run {
                                view.successRent()
                            }
                        }, { throwable -> handleError(throwable) })


            }
        }else{
            view.onChangedToOffline()
        }
    }
}
