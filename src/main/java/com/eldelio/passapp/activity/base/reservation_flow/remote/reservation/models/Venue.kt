/*
 * Gson model of a venue, made Parcelable via Parcelize so it can pass through Intents and Bundles.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Venue(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
) : Parcelable
