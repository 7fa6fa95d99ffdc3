/*
 * Gson model of a service; JSON is_route maps to withBusRoute and total to totalCount, defaulting
 * to false and zero.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_route")
    val withBusRoute: Boolean = false,
    @SerializedName("total")
    val totalCount: Int = 0

)
