/*
 * Groups route and template ids with a list of ReservationDaysBody entries.
 */
package com.eldelio.passapp.data.api.body

data class ReservationFormBody(
    val route_id: Int,
    val template_id: Int,
    val reservations_days: List<ReservationDaysBody>
)
