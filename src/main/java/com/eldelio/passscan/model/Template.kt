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
    override val name: String?
        get() = nameTemplate

    /**
     * A template holds no passes or photo of its own, so zero counts and a null photo satisfy
     * ScannableModel.
     */
    override val totalPasses: Int
        get() = 0

    override val checkedInPasses: Int
        get() = 0

    override val photoUrl: String?
        get() = null

}
