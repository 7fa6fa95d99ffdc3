/*
 * Holds the display and raw date strings for one day cell.
 */
package com.eldelio.passapp.data.model

data class AccessDayReservationCellData(
    val id: Int,
    val dayOfTheWeek: String,
    val dayOfTheMonth: String,
    val month: String,
    val originalDateStart: String,
    val originalDateEnd : String
)
