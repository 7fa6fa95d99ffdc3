/*
 * Holds a unit's id and name, which Gson reads from the JSON keys id and name; either stays null
 * when its key is missing.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UnitInfo(

    @field:SerializedName("id")
    @field:Expose
    var id: Int? = null,
    @field:SerializedName("name")
    @field:Expose
    var name: String? = null,


    ) : Parcelable
