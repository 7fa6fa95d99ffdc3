/*
 * Combines form registrations, the project and a list of venues from one JSON reply, with Gson
 * mapping each field from its annotation key.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses

import com.google.gson.annotations.SerializedName
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.FormsRegistrations
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Project
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Venue

data class QuotaRoutes(
        @SerializedName("forms_registrations")
        val formRegistration: FormsRegistrations,
        @SerializedName("project")
        val project: Project,
        @SerializedName("routes")
        val venues: List<Venue>
)
