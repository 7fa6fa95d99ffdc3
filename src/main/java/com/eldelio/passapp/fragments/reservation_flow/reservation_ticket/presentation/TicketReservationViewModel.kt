/*
 * Holds the reservation REST service for the ticket screen and exposes no state or methods.
 */
package com.eldelio.passapp.fragments.reservation_flow.reservation_ticket.presentation

import androidx.lifecycle.ViewModel

import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.ReservationRestService

 class TicketReservationViewModel(private val service: ReservationRestService) :
    ViewModel() {


}
