/*
 * Combines an employee, their form registrations and the project from one JSON reply, with Gson
 * mapping each field from its annotation key.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses

import com.google.gson.annotations.SerializedName
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Employee
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.FormsRegistrations
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Project

data class GetEmployee(
        @SerializedName("forms_registrations")
        val formRegistration: FormsRegistrations,
        @SerializedName("emplaoyee")
        val employee: Employee,
        @SerializedName("project")
        val project: Project
)
