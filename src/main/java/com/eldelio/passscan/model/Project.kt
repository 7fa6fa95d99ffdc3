package com.eldelio.passscan.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.eldelio.passscan.model.base.ScannableModel
import kotlinx.android.parcel.Parcelize

/**
 * Only name and pass_templates are renamed. Other fields take their keys from the property names,
 * and Any? accepts any JSON type.
 */
@Parcelize
data class Project(
    val address: Any?,
    val brief: Any?,
    val business_category: String?,
    val country: Any?,
    val email: Any?,
    val facebook: Any?,
    val id: Int,
    val logo: String?,
    @Expose
    @SerializedName("name")
    val nameAdmin: String?,
    val object_type: String?,
    val phone_number: Any?,
    val twitter: Any?,
    val website: Any?,
    @Expose
    @SerializedName("pass_templates")
    val templates: List<Template>?
) : ScannableModel {
    override val name: String?
        get() = nameAdmin
    override val photoUrl: String?
        get() = logo
    /**
     * Projects always report zero passes.
     */
    override val checkedInPasses: Int
        get() = 0
    override val totalPasses: Int
        get() = 0

}
