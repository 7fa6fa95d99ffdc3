/*
 * Holds dark and light image strings for check-in, read by Gson from the JSON keys shown and
 * Parcelable for passing between components.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemCheckin(
    @Expose
    @SerializedName("checkin_maximum_image_dark")
    var checkinMaximumImageDark: String? = null,
    @Expose
    @SerializedName("checkin_maximum_image_light")
    var checkinMaximumImageLight: String? = null
) : Parcelable
