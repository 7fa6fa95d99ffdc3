/*
 * Holds one project's id and name from JSON; both are nullable and default to null, so a missing
 * key leaves that field null.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProjectInfo(
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
) : Parcelable
