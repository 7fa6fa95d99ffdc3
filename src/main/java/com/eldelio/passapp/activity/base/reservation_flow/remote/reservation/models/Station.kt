/*
 * Gson model of a single station, identified by an integer id and a name.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models

import com.google.gson.annotations.SerializedName

data class Station(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String

)
