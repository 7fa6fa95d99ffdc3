/*
 * Parcelable data class read from JSON, where Gson maps mobile_reader_id and name onto its fields;
 * as a ScannableModel it reports nameTemplate as its name, zero passes and no photo.
 */
package com.eldelio.passscan.model

import com.google.gson.annotations.SerializedName
import com.eldelio.passscan.model.base.ScannableModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Template(
    val id: Int,
    @SerializedName("mobile_reader_id")
    val mobileReaderId: Int,
    @SerializedName("name")
    val nameTemplate: String?
) : ScannableModel {
    override fun getName(): String?
        = nameTemplate

    override fun getTotalPasses(): Int
        = 0

    override fun getCheckedInPasses(): Int
        = 0

    override fun getPhotoUrl(): String?
        = null

}
