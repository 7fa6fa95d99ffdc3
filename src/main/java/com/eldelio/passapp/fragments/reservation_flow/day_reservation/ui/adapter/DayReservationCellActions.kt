/*
 * Declares the callback a day reservation cell uses to report a tap with its position and data.
 */
package com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui.adapter

import com.eldelio.passapp.fragments.reservation_flow.day_reservation.presentation.models.DayReservationCellData

interface DayReservationCellActions {

    fun onClick(index: Int, data: DayReservationCellData)
}
