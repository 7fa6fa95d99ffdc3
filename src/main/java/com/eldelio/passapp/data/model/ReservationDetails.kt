/*
 * Bundles a Data value with its schedule details into one Parcelable object.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReservationDetails(

	val data: Data,

	val schedule_details: MutableList<ScheduleDetail>
) : Parcelable
