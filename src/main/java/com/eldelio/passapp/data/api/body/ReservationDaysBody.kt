/*
 * Holds one date as a plain String; no format is checked here.
 */
package com.eldelio.passapp.data.api.body

data class ReservationDaysBody(
    val date: String
)
