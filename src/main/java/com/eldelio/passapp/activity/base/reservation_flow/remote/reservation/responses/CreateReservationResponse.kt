/*
 * Carries the reply to a newly created reservation, with Gson filling each field from the JSON key
 * in its annotation; the nested Department groups that department's name and venue as strings.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CreateReservationResponse(
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("date")
    val date: Date,
    @SerializedName("department")
    val department: Department,
    @SerializedName("email")
    val email: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String
) {
    data class Department(
        @SerializedName("name")
        val name: String,
        @SerializedName("venue")
        val venue: String
    )
}
