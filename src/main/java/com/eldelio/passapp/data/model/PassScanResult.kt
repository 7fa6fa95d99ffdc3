/*
 * Carries one scanned pass (its start and end dates, metadata, owner, admin and passable
 * attributes), read from the JSON keys named in SerializedName and passed around Android as a
 * Parcelable.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Unlike the other models here, no field is marked Expose.
 */
@Parcelize
data class PassScanResult(
    @SerializedName("id")
    val id: Int,
    @SerializedName("starts_at")
    val startsAt: Date,
    @SerializedName("ends_at")
    val endsAt: Date,
    @SerializedName("meta_data")
    val metaData: PassMetaData,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("admin")
    val admin: Admin,
    @SerializedName("user")
    val user: User,
    @SerializedName("passable_attributes")
    val passableAttributes: MembershipPassable
) : Parcelable
