/*
 * Pairs a project with its reservation days, which Gson reads from the JSON keys project and days
 * and keeps in the order the server sends.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses

import com.google.gson.annotations.SerializedName
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Project
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.ReservationDay

data class GetReservationDates(
    @SerializedName("project")
    val project: Project,
    @SerializedName("days")
    val reservationDays: List<ReservationDay>
)
