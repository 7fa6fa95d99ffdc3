/*
 * Drives a list screen of one pass's family invitations. loadPasses fetches them and hands the
 * records to the view. invitationDelete cancels one on the server and then drops its row through
 * the adapter callback. Both show the view's loading state first and hide it on success, and their
 * requests go through bindLifecycleIo.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.adapter.InvitationMangeFamilyAdapter
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passscan.view.LoadListView
import javax.inject.Inject

@ScopeActivity
class ResidentialInviteFamilyPresenter @Inject constructor() : BasePresenter<LoadListView<Pass>>() {
    lateinit var upDat: InvitationMangeFamilyAdapter.InvitationManageInteraction
    /**
     * The row at position is removed only after the server confirms. On failure the list is left
     * as it was and the error goes to handleError.
     */
    fun invitationDelete(passId: Long, delete: InvitationMangeFamilyAdapter.InvitationManageInteraction, position: Int) {
        view.showLoading(true)
        bindLifecycleIo(IOObservables.cancelCloneFromNewCloud2(passId))

                .subscribe({
                    view.hideLoading()
                    delete.remove(position)
                }, {
                    view.hideLoading()
                    handleError(it)
                })


    }

    fun loadPasses(passId: Long) {
        try {
            // With no connection nothing is requested and no loading state is shown.
            if (connectivity.haveNetworkConnection()) {
                view.showLoading(true)
                IOObservables.fetchPassesInvitationsFamilyFromServer(passId)?.let { observable ->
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
}
