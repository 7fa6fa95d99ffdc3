/*
 * Without SerializedName annotations, Gson's default policy matches JSON keys to these property
 * names as written.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models

data class FormsRegistrations(
    val id:Int,
    val description:String,
    val is_active: Boolean
)
