/*
 * Runs the same list flow for a pass's invitations. loadPasses fills the view and invitationDelete
 * cancels one invitation. After a confirmed cancel, updatePass reads the pass again and posts it
 * on RxBus as an UpdatePass event for other listeners. updatePass is called only from the success
 * branch, so it never runs for a cancel the server rejected.
 */
package com.eldelio.passapp.presenter

import com.eldelio.passapp.adapter.InvitationMangeAdapter
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.event.UpdatePass
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.utils.Logr
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passscan.view.LoadListView
import javax.inject.Inject

class ResidentialInviteManagePresenter @Inject constructor() : BasePresenter<LoadListView<Pass>>() {

    /**
     * The row is removed only after the server confirms. The pass is then re-fetched so that
     * listeners get its new state. Failures are logged and passed to handleError.
     */
    fun invitationDelete(passId: Long, delete: InvitationMangeAdapter.InvitationManageInteraction, position: Int) {
        view.showLoading(true)

        bindLifecycleIo(IOObservables.cancelInvitationFromNewCloud2(passId))
                .subscribe({
                    view.hideLoading()
                    delete.remove(position)
                    // Comes after remove, so the pass is read again only once the server has
                    // accepted the cancel.
                    updatePass(passId)
                }, {
                    Logr.stackTrack(it)
                    view.hideLoading()
                    handleError(it)
                })


    }

    fun loadPasses(passId: Long) {
        try {
            // Offline, the call is skipped without any message. The try block catches only
            // exceptions thrown while building the request, since errors from the stream go to
            // handleError.
            if (connectivity.haveNetworkConnection()) {
                view.showLoading(true)
                IOObservables.fetchPassesInvitationsFromServer(passId)?.let { observable ->
                    bindLifecycleIo(observable)
                            .subscribe({
                                view.hideLoading()
                                view.renderCollection(it?.records)
                            }, this::handleError)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Subscribes directly rather than through bindLifecycleIo. A failure is only logged, and then
     * no UpdatePass event is sent.
     */
    fun updatePass(passID: Long) {

        IOObservables.getPassNewCloud(passID)
                .subscribe({
                    RxBus.send(UpdatePass(it))
                }, {
                    Logr.stackTrack(it)
                })
    }
}
