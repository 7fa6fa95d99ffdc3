/*
 * Holds registration fields that Gson maps to snake_case JSON keys through SerializedName; every
 * field also carries Expose, so none is dropped when Gson keeps only exposed fields. All are
 * nullable with null defaults, so callers set only what they have.
 */
package com.eldelio.passapp.data.api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResidentialFormRegistration(
    @Expose
    @SerializedName("unit_id")
    var unitId: Int? = null,

    @Expose
    @SerializedName("project_id")
    var project_id: Int? = null,

    @Expose
    @SerializedName("user_id")
    var user_id: Long? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("email")
    var email: String? = null,

    @Expose
    @SerializedName("home_address")
    var homeAddress: String? = null,

    @Expose
    @SerializedName("national_id")
    var national_id: String? = null,

    @Expose
    @SerializedName("front_id")
    var front_id: String? = null,

    @Expose
    @SerializedName("back_id")
    var back_id: String? = null,

    @Expose
    @SerializedName("image")
    var image: String? = null,

    @Expose
    @SerializedName("phone_number")
    var phone_number: String? = null,


    @Expose
    @SerializedName("source")
    var source: String? = null

)
