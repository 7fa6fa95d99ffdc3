/*
 * Holds a design's colors as hex strings without a leading '#', as Gson reads them, and turns each
 * into an Android color int on request. Each accessor prepends '#' and calls Color.parseColor. A
 * null or malformed value makes parseColor throw, and the accessor prints the stack trace and
 * returns a fixed fallback color. Several colors have more than one accessor that differ only in
 * that fallback, and the isPass checks report whether a raw value is present at all.
 */
package com.eldelio.passapp.data.model

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DCCustomDesign(
    @Expose @SerializedName("background_color")   var backgroundColor: String? = null,
    @Expose @SerializedName("user_name_color")   var userNameColor: String? = null,
    @Expose @SerializedName("label_color") var labelColor: String? = null,
    @Expose @SerializedName("value_color") var valueColor: String? = null,
    @Expose @SerializedName("border_color") var borderColor: String? = null
) : Parcelable {

    /**
     * Example: backgroundColor "ff0000" is parsed as "#ff0000". A null value becomes "#null",
     * which parseColor rejects, so white is returned.
     */
    fun getBackgroundColorInt(): Int {
        return try {
            Color.parseColor("#" + backgroundColor)
        } catch (e: Exception) {
            e.printStackTrace()
            Color.WHITE
        }
    }

    fun getBorderColorInt(): Int {
        return try {
            Color.parseColor("#" + borderColor)
        } catch (e: Exception) {
            e.printStackTrace()
            Color.LTGRAY
        }
    }

    fun getUserNameColorInt(): Int {
        return try {
            Color.parseColor("#" + userNameColor)
        } catch (e: Exception) {
            e.printStackTrace()
            Color.BLACK
        }
    }

    /**
     * A property with the same parse-with-fallback pattern. The getter parses again on each access
     * and does not cache the result.
     */
    val labelColorInt: Int get() {
        return try {
            Color.parseColor("#" + labelColor)
        } catch (e: Exception) {
            e.printStackTrace()
            Color.BLACK
        }
    }

    fun getValueColorInt(): Int {
        return try {
            Color.parseColor("#" + valueColor)
        } catch (e: Exception) {
            e.printStackTrace()
            Color.BLACK
        }
    }

    /**
     * Reads the same field as getValueColorInt but returns white instead of black when parsing
     * fails.
     */
    fun getValueColorWithDefultWhiteInt(): Int {
        return try {
            Color.parseColor("#" + valueColor)
        } catch (e: Exception) {
            e.printStackTrace()
            Color.WHITE
        }
    }

    /**
     * True for any non-null string, even one parseColor rejects, so passBackgroundColorInt can
     * still return its fallback.
     */
    fun isPassBackgroundColorInt(): Boolean {
        return backgroundColor != null
    }

    val passBackgroundColorInt: Int get() {
        return try {
            Color.parseColor("#" + backgroundColor)
        } catch (e: Exception) {
            e.printStackTrace()
            Color.parseColor("#4d4d4f")
        }
    }

    fun isPassValueColorInt(): Boolean {
        return valueColor != null
    }

    val passValueColorInt: Int get() {
        return try {
            Color.parseColor("#" + valueColor)
        } catch (e: Exception) {
            e.printStackTrace()
            Color.parseColor("#ffffff")
        }
    }

    fun isPassLabelColorInt(): Boolean {
        return labelColor != null
    }

    val passLabelColorInt: Int get() {
        return try {
            Color.parseColor("#" + labelColor)
        } catch (e: Exception) {
            e.printStackTrace()
            Color.parseColor("#40020b")
        }
    }

}
