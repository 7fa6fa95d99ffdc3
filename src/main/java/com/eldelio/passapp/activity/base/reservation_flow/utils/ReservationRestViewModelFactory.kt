/*
 * Builds the reservation-flow view models and hands each one the same injected
 * ReservationRestService. ViewModelProvider passes the requested class to create. The checks run
 * in order, and the first view model type that can be assigned to that class is built. Any other
 * class fails with IllegalArgumentException.
 */
package com.eldelio.passapp.activity.base.reservation_flow.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.eldelio.passapp.activity.base.reservation_flow.presentation.ProjectViewModel
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.ReservationRestService
import com.eldelio.passapp.fragments.reservation_flow.day_reservation.presentation.DayReservationViewModel
import com.eldelio.passapp.fragments.reservation_flow.employee_info.presentation.EmployeeInfoViewModel
import com.eldelio.passapp.fragments.reservation_flow.location_bus_routes.presentation.BusRoutesViewModel
import com.eldelio.passapp.fragments.reservation_flow.reservation_ticket.presentation.TicketReservationViewModel
import com.eldelio.passapp.fragments.reservation_flow.services_locations.presentation.ServicesLocationsViewModel
import javax.inject.Inject

class ReservationRestViewModelFactory @Inject constructor(private val service: ReservationRestService) :
    ViewModelProvider.Factory {
    /**
     * ViewModelProvider calls this only when its owner has no stored instance for modelClass yet.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The test asks whether a ProjectViewModel can be assigned to modelClass, so a request for
        // a supertype such as ViewModel itself matches this first branch.
        if (modelClass.isAssignableFrom(ProjectViewModel::class.java)) {
            // The cast is unchecked, but it holds because the test above showed that
            // ProjectViewModel is a T.
            return ProjectViewModel(service) as T
        }
        if (modelClass.isAssignableFrom(EmployeeInfoViewModel::class.java)) {
            return EmployeeInfoViewModel(service) as T
        }
        if (modelClass.isAssignableFrom(ServicesLocationsViewModel::class.java)) {
            return ServicesLocationsViewModel(service) as T
        }
        if (modelClass.isAssignableFrom(BusRoutesViewModel::class.java)) {
            return BusRoutesViewModel(service) as T
        }
        if (modelClass.isAssignableFrom(DayReservationViewModel::class.java)) {
            return DayReservationViewModel(service) as T
        }
        if (modelClass.isAssignableFrom(TicketReservationViewModel::class.java)) {
            return TicketReservationViewModel(service) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class!")
    }
}
