/*
 * Wraps a single nullable hash id, which Gson fills from the JSON key hash_id; @Parcelize makes it
 * Parcelable.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserHashIdModel(

        @field:SerializedName("hash_id")
        @field:Expose
        var hashId: String? = null,
) : Parcelable
