/*
 * Wraps the JSON "projects" array as a list of ProjectInfo; the list is null when the key is
 * absent.
 */
package com.eldelio.passapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProjectModel(
    @Expose
    @SerializedName("projects")
    var projects: List<ProjectInfo>? = null,
): Parcelable{
}
