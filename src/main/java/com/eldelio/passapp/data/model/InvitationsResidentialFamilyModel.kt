/*
 * A Parcelable Gson model whose fields map to snake_case JSON keys. Every field is nullable. All
 * fields default to null except invitations, which defaults to 5, and invitation_type, which
 * defaults to "limited". These two defaults apply when the constructor is called without them.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InvitationsResidentialFamilyModel(
        @Expose @SerializedName("user_phone") var user_phone: String? = null,
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("invitations") var invitations: Int? = 5,
        @Expose @SerializedName("invitation_type") var invitation_type: String? = "limited",
        @Expose @SerializedName("cloned_relationship")
        var cloned_relationship: String? = null,
        @Expose @SerializedName("front_id") var front_id: String? = null,
        @Expose @SerializedName("back_id") var back_id: String? = null,
        @Expose @SerializedName("national_id") var national_id: String? = null
): Parcelable
