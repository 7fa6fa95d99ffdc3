/*
 * Holds one day cell of the reservation grid: display strings for date and counts, selection
 * state, and numeric attendance and parking quotas that default to -1.
 */
package com.eldelio.passapp.fragments.reservation_flow.day_reservation.presentation.models

data class DayReservationCellData(
    val id: String,
    val dayOfTheWeek: String,
    val dayOfTheMonth: String,
    val month: String,
    val numberOfAttendance: String,
    val isSelected: Boolean = false,
    val numberOfParking: String? = null,
    val numberOfBusSeats: String? = null,
    var numOfAttendance: Int = -1,
    var numOfParking: Int = -1,
    val date: String? = null
)
