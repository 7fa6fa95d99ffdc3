/*
 * Fetches the route list once through the reservation service and exposes it as LiveData. Station
 * lookups then read whatever list has arrived, and a failed fetch yields an empty list.
 */
package com.eldelio.passapp.fragments.reservation_flow.location_bus_routes.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.CancellationException

import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.ReservationRestService
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Route
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Station

class BusRoutesViewModel(
    private val service: ReservationRestService
) : ViewModel() {

    val busRoutes: LiveData<List<Route>> = liveData {
        try {
            emit(service.getRoutes().routes)
        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine stop normally instead of publishing an
            // empty route list.
            if (e is CancellationException) throw e
            emit(emptyList())
        }
    }

    fun filterStations(routeId: String): List<Station> {
        // Only the cached value is read, so before the fetch emits, or for an unknown id, this
        // returns an empty list.
        return busRoutes.value
            ?.find { r -> r.id == routeId }
            ?.stations ?: emptyList()
    }
}
