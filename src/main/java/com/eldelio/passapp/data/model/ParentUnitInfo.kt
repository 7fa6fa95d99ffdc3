/*
 * Holds a response's type, status, message and list of ProjectInfo records, read by Gson and
 * Parcelable.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParentUnitInfo(

    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("records")
    var records: List<ProjectInfo>? = null,
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("massage")
    var massage: String? = null,
    var isSubjectsOpened: Boolean? = false

) : Parcelable
