/*
 * Carries one residential invitation's phone number, name, visitor count, duration id and start
 * time, mapped to JSON keys by Gson and Parcelable.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is a nullable var; only visitors_count defaults to 0 instead of null.
 */
@Parcelize
data class InvitationsResidentialModel(
    @Expose
    @SerializedName("phone_number")
    var phone_number: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("visitors_count")
    var visitors_count: Int? = 0,
    @Expose
    @SerializedName("invitation_duration_id")
    var invitation_duration_id: Int? = null,
    @Expose
    @SerializedName("invitation_start_at")
    var invitation_start_at: String? = null
) : Parcelable
