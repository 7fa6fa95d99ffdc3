/*
 * Parcelable project model that Gson fills from JSON and exposes through ScannableModel. Its name
 * comes from the "name" key and its templates from "pass_templates". The loosely typed contact
 * fields are marked @RawValue so they can still be parceled.
 */
package com.eldelio.passscan.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.eldelio.passscan.model.base.ScannableModel
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class Project(
    val address: @RawValue Any?,
    val brief: @RawValue Any?,
    val business_category: String?,
    val country: @RawValue Any?,
    val email: @RawValue Any?,
    val facebook: @RawValue Any?,
    val id: Int,
    val logo: String?,
    @Expose
    @SerializedName("name")
    val nameAdmin: String?,
    val object_type: String?,
    val phone_number: @RawValue Any?,
    val twitter: @RawValue Any?,
    val website: @RawValue Any?,
    @Expose
    @SerializedName("pass_templates")
    val templates: List<Template>?
) : ScannableModel {
    /**
     * The display name and photo come from the Gson-mapped name and the logo field.
     */
    override fun getName(): String?
        = nameAdmin
    override fun getPhotoUrl(): String?
        = logo
    /**
     * Both pass counts are always zero, so a project never reports checked-in or total passes.
     */
    override fun getCheckedInPasses(): Int
        = 0
    override fun getTotalPasses(): Int
        = 0

}
