/*
 * Parcelable holder pairing a label, Get Route by default, with a nullable list of venues.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VenueList(
    var nameList:String="Get Route",
    var venue: List<Venue>?
):Parcelable
