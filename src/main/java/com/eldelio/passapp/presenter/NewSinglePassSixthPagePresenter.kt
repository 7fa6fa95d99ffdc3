/*
 * Loads access points for an issuer, filtered by an id string passed to the server unchanged, and
 * shows them in a LoadListView. The view gets a loading indicator, then the collection on success;
 * errors go to handleError.
 */
package com.eldelio.passapp.presenter

import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passscan.view.LoadListView

class NewSinglePassSixthPagePresenter : BasePresenter<LoadListView<AccessPoint>>(){
    fun loadAccessPointsFromByIds(issuerId:Long ,accessPointsIds:String){
        view.showLoading(true)
        bindLifecycleIo(IOObservables.getAccessPointsForIssuer(issuerId,accessPointsIds)).subscribe({
            response ->
            run {
                view?.hideLoading()
                view?.renderCollection(response.accessPoints)
            }
        },{
            throwable -> handleError(throwable)
        })
    }


}
