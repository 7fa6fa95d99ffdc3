/*
 * Gson model of a quota entry: template_name becomes name, is_next_week becomes isNextWeek, quota
 * becomes totalCount.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models

import com.google.gson.annotations.SerializedName

data class serviceQouta(
    @SerializedName("template_name")
    val name: String,
    @SerializedName("is_next_week")
    val isNextWeek: Boolean = false,
    @SerializedName("quota")
    val totalCount: Int = 0
)
