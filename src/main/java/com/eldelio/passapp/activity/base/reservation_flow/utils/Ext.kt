/*
 * Extension helpers that parse dates with an English locale and check whether a network connection
 * is active.
 */
package com.eldelio.passapp.activity.base.reservation_flow.utils

import android.content.Context
import android.net.ConnectivityManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.convertStringToDate(): Date? {
    // Only the text before the first 'T' is parsed; if that text does not match yyyy-MM-dd, parse
    // throws ParseException.
    return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(this.substringBefore('T'))
}

fun isConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnectedOrConnecting
}

fun String.toSimpleDateFormat() = SimpleDateFormat(this, Locale.ENGLISH)
