/*
 * Loads access points near a location for the map view and renders them, with loading shown during
 * the request.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeFragment
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.MapView
import javax.inject.Inject

@ScopeFragment
class MapPresenter @Inject constructor(): BasePresenter<MapView>() {


    fun getAccessPointLocation(lat: Double?, lng: Double?){
        view?.showLoading(true)
        // The third argument is fixed at 15; on error only handleError runs, so hideLoading is
        // called just on success.
        val apiCall = IOObservables.getNearByAccessPointsLocations(lat  , lng , 15)
        bindLifecycleIo(apiCall)
            .subscribe({
                view.renderAccessPoints(it.accessPoints)
                view?.hideLoading()
            })
            {handleError(it)}



    }


}
