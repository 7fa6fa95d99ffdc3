/*
 * Gson model of a project, with every field nullable; themColor is read from the JSON key
 * them_color.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models

import com.google.gson.annotations.SerializedName

data class Project(

    @SerializedName("id")
    val id: Int?,

    @SerializedName("logo")
    val logo:String?,

    @SerializedName("name")
    val name: String?,


    @SerializedName("them_color")
    val themColor:String?
)
