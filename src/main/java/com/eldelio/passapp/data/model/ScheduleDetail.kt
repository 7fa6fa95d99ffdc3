/*
 * Holds one labelled schedule value, its data type and whether mobile shows it.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScheduleDetail(

	val data_type: String,

	val label: String,

	val show_on_mobile: Boolean,

	val value: String
) : Parcelable
