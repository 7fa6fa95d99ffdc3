/*
 * Loads services and route venues for the reservation flow and exposes them as LiveData.
 * servicesAndLocations fetches and caches the services, and selectService needs that cache before
 * it can match an id. Choosing a service then fetches routes into quotaRoutes.
 * getSupRoutsByParentAndService writes into the same quotaRoutes, so observers see whichever
 * request finishes last. Failures are only logged and leave the LiveData unchanged.
 */
package com.eldelio.passapp.fragments.reservation_flow.services_locations.presentation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.ReservationRestService
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Service
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Venue
import com.eldelio.passapp.data.api.observables.IOObservables
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ServicesLocationsViewModel (private val service: ReservationRestService): ViewModel() {
    /**
     * Set through selectService; getRoutes reads its id.
     */
    var selectedService: Service? = null
    private var selectedVenue: Venue? = null
    private var services: List<Service>? = null
    private var venues: List<Venue>? = null

    /**
     * Runs once it is first observed; only the services list is cached and emitted.
     */
    val servicesAndLocations = liveData {
        try {
            val data = IOObservables.getAPI().getServicesAndVenues()
            services = data.services
            emit(data.services)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("servicesAndLocations", e.toString())
        }
    }

    var quotaRoutes = MutableLiveData<List<Venue>>()

    // Routes are loaded for the currently selected service
    fun getRoutes(serviceId: Int) {
        viewModelScope.launch {
            try {
                quotaRoutes.postValue(IOObservables.getAPI().getQuotaRoutesByParent(selectedService!!.id).venues)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("quotaRoutes", e.toString())
            }
        }
    }

    fun getSupRoutsByParentAndService(parent: Int, service: Int) {
        viewModelScope.launch {
            try {
                quotaRoutes.postValue(IOObservables.getAPI().getRoutesByParentAndServiceId(parent, service).venues)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("subRoutes", e.toString())
            }
        }
    }

    /**
     * False while no service is selected.
     */
    fun isRouteEnabledForSelectedService() = selectedService?.withBusRoute ?: false

    fun selectService(serviceId: String) {
        // Ids are compared as strings, so "12" matches a service whose id is 12.
        selectedService = services?.firstOrNull { serviceId == it.id.toString() }
        getRoutes(selectedService!!.id)
        Log.e("selectedService",selectedService?.id.toString())
    }

    fun selectVenu(venueId: String) {
        selectedVenue = venues?.firstOrNull { venueId == it.id.toString() }
    }
}
