/*
 * A Parcelable holder for a date string and three integer identifiers, with no nullable fields or
 * defaults.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Data(
    val date: String,
    val pass_template_id: Int,
    val project_id: Int,
    val reservation_id: Int
): Parcelable
