/*
 * Turns a scanned pass into display strings and colours for a screen. Each date property builds a
 * new SimpleDateFormat from a pattern string resource with the English locale on every read, and
 * formats the pass's start or end instant. Both constructor arguments are nullable, but almost
 * every member dereferences them with !!, so both must be set before any property is read. Colours
 * come from the pass's custom design when there is one; otherwise they fall back to the merchant
 * theme or to fixed gray, black or white.
 */
package com.eldelio.passapp.data.viewmodel

import android.content.res.Resources
import android.graphics.Color

import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.PassScanResult

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScannedPassViewModel(val pass: PassScanResult?, val resources: Resources?) {

    /**
     * Shared by startMonth and endMonth so that both use the same month pattern resource.
     */
    private fun getMonth(dateTime: Date?): String? {
        return SimpleDateFormat(
                resources!!.getString(R.string.format_month),
                Locale.ENGLISH).format(dateTime)
    }

    /**
     * Public, and also backs startYear and endYear.
     */
    fun getYear(dateTime: Date?): String? {
        return SimpleDateFormat(
                resources!!.getString(R.string.format_year),
                Locale.ENGLISH).format(dateTime)
    }

    val merchantName: String?
        get() = pass!!.admin.name
    val merchantLogo: String?
        get() = pass!!.admin.logo
    val startDate: String?
        get() = SimpleDateFormat(
                resources!!.getString(R.string.format_date),
                Locale.ENGLISH).format(pass!!.startsAt)
    val startDateDay: String?
        get() = SimpleDateFormat(
                resources!!.getString(R.string.format_date_day),
                Locale.ENGLISH).format(pass!!.startsAt)
    /**
     * This is the only date getter that catches failures, such as a missing pass or a bad pattern,
     * and returns an empty string; endDateMonthYear throws in the same case.
     */
    val startDateMonthYear: String?
        get() = try {
            SimpleDateFormat(
                    resources!!.getString(R.string.format_date_month_year),
                    Locale.ENGLISH).format(pass!!.startsAt)
        } catch (e: Exception) {
            ""
        }
    val startDateFullDate: String?
        get() = SimpleDateFormat(
                resources!!.getString(R.string.format_full_date),
                Locale.ENGLISH).format(pass!!.startsAt)
    val startMonth: String?
        get() = getMonth(pass!!.startsAt)
    val startYear: String?
        get() = getYear(pass!!.startsAt)
    val startTime: String?
        get() = SimpleDateFormat(
                resources!!.getString(R.string.format_time),
                Locale.ENGLISH).format(pass!!.startsAt)
    val endDate: String?
        get() = SimpleDateFormat(
                resources!!.getString(R.string.format_date),
                Locale.ENGLISH).format(pass!!.endsAt)
    val endTime: String?
        get() = SimpleDateFormat(
                resources!!.getString(R.string.format_time),
                Locale.ENGLISH).format(pass!!.endsAt)
    val passTitle: String?
        get() = pass!!.passableAttributes.name
    val userName: String?
        get() = pass!!.user.name
    val endDateDay: String?
        get() = SimpleDateFormat(
                resources!!.getString(R.string.format_date_day),
                Locale.ENGLISH).format(pass!!.endsAt)
    val endDateMonthYear: String?
        get() = SimpleDateFormat(
                resources!!.getString(R.string.format_date_month_year),
                Locale.ENGLISH).format(pass!!.endsAt)
    val endMonth: String?
        get() = getMonth(pass!!.endsAt)
    val endYear: String?
        get() = getYear(pass!!.endsAt)

    // Merchant theme colour, gray when missing or unparsable
    fun getThem(): Int {
        return try {
            Color.parseColor(pass?.admin?.themeColor)
        } catch (e: Exception) {
            // The getter runs on every read, so a bad colour logs a trace each time it is read.
            e.printStackTrace()
            Color.GRAY
        }
    }


    /**
     * Three cases: a design with a background colour uses the design's value; a design without one
     * uses the merchant theme; no metadata or no design gives gray.
     */
    val backgroundColor: Int
        get() = if (pass!!.metaData != null && pass!!.metaData.customDesign != null)
            if (pass!!.metaData.customDesign?.backgroundColor != null)
                pass!!.metaData.customDesign!!.getBackgroundColorInt()
            else
                getThem()
        else
            Color.GRAY
    /**
     * Reads a property rather than calling a getter as its siblings do; falls back to black.
     */
    val labelColor: Int
        get() = if (pass!!.metaData != null && pass!!.metaData.customDesign != null) pass!!.metaData.customDesign!!.labelColorInt else Color.BLACK
    val valueColor: Int
        get() = if (pass!!.metaData != null && pass!!.metaData.customDesign != null) pass!!.metaData.customDesign!!.getValueColorInt() else Color.BLACK

    /**
     * Without a custom design this falls back to black, the same as valueColor.
     */
    val valueColorWithDefult: Int
        get() = if (pass!!.metaData != null && pass!!.metaData.customDesign != null) pass!!.metaData.customDesign!!.getValueColorWithDefultWhiteInt() else Color.BLACK

    /**
     * Gives the same design colour as valueColor but falls back to white instead of black.
     */
    val valueLabelColor: Int
        get() = if (pass!!.metaData != null && pass!!.metaData.customDesign != null) pass!!.metaData.customDesign!!.getValueColorInt() else Color.WHITE

}
