/*
 * Gson model of a route; its stations are read from the singular JSON key station.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models

import com.google.gson.annotations.SerializedName

data class Route(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("station") val stations: List<Station>
)
