/*
 * Gson and Parcelable model of one custom field, mapped from JSON keys by @SerializedName.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every String field defaults to null and isShowOnMobile to false, so the no-argument constructor
 * works. required is kept as text, not a Boolean.
 */
@Parcelize
data class CustomField(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("data_type")
    @Expose
    var data_type: String? = null,
    @SerializedName("required")
    @Expose
    var required: String? = null,
    @SerializedName("label")
    @Expose
    var label: String? = null,
    @SerializedName("value")
    @Expose
    var value: String? = null,
    @Expose
    @SerializedName("show_on_mobile")
    var isShowOnMobile: Boolean = false
) : Parcelable
