/*
 * Gson model holding a department's name and venue, both nullable.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models

import com.google.gson.annotations.SerializedName

data class Department(
    @SerializedName("name")
    val name: String?,

    @SerializedName("venue")
    val venue: String?
)
