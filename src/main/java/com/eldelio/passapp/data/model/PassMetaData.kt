package com.eldelio.passapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PassMetaData(
    @Expose
    @SerializedName("custom_fields")
    var customFields: List<CustomField>? = null,
    // @SerializedName is the key name of the JSON Tag
    @Expose
    @SerializedName("checkinsModel")
    var itemCheckin: ItemCheckin? = null,


    @Expose
    @SerializedName("custom_design")
    var customDesign: DCCustomDesign? = null
) : Parcelable {
    // Keeps only the fields shown on mobile and stores the result back into customFields
    fun getFilteredCustomFields(): List<CustomField>? {
        // A null customFields is returned as null, not as an empty list.
        if (customFields != null)
            // Overwriting drops hidden fields for every later read, equals and parceling. Repeat
            // calls return the same content.
            customFields = customFields!!.filter { t -> t.isShowOnMobile }

        return customFields
    }

}
