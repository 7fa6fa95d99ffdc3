/*
 * Pairs a date string from key date with its serviceQouta entries from key service_qouta.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models

import com.google.gson.annotations.SerializedName

data class ReservationDay(

    @SerializedName("date")
    val day: String,

    @SerializedName("service_qouta")
    val services: List<serviceQouta>

)
