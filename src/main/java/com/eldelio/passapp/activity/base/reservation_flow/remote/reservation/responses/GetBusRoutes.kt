/*
 * Bundles a project, one service and that service's routes from a single JSON reply, with Gson
 * mapping each field from its annotation key.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses

import com.google.gson.annotations.SerializedName
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Project
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Route
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Service

data class GetBusRoutes(
        @SerializedName("project")
        val project: Project,
        @SerializedName("service")
        val service: Service,
        @SerializedName("routs")
        val routes: List<Route>
)
