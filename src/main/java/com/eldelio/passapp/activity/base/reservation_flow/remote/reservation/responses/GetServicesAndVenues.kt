/*
 * Pairs a project with its services, which Gson reads from the services key into a list kept in
 * the order the server sends.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses

import com.google.gson.annotations.SerializedName
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Project
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Service

data class GetServicesAndVenues(
    @SerializedName("project")
    val project: Project,
    @SerializedName("services")
    val services: List<Service>
)
