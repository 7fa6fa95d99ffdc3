/*
 * Callback a day cell uses to report a tap with its position and data.
 */
package com.eldelio.passapp.adapter.passReservationsDaysAdapter

import com.eldelio.passapp.data.model.AccessDayReservationCellData

interface PassDayReservationCellActions {
    fun onClick(index: Int, data: AccessDayReservationCellData)
}
