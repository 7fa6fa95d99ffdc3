package com.eldelio.passapp.fragments.reservation_flow

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.testing.ServerRule
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The rules the reservation flow rests on: a service first, then a route down to one without sub-routes, at least one
 * day, and a day booked once only (the server's refusal shown, nothing booked twice).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ReservationRulesTest {
    @get:Rule val server = ServerRule()
    private val me = "+201001234567"
    private val device = Device(null, null)

    @Test
    fun eachStepNeedsItsChoiceAndADayIsBookedOnce() {
        server.signIn(me)
        device.launch(); device.pass(1500)
        device.tap("access_pass_iv", 1); device.settle()
        device.tap("Unit B-12", 1); device.settle()
        device.tap("btReserve", 1); device.settle()
        device.tap("advance_flow_btn", 1); device.settle()

        device.tap("advance_flow_btn", 1)
        assertEquals("Select a service first", ShadowToast.getTextOfLatestToast())
        device.tap("Transportation", 1); device.settle()
        device.tap("routes_la", 1); device.settle()
        device.tap("Nasr City line", 1); device.settle()   // has sub-routes, so not bookable itself
        device.tap("advance_flow_btn", 1)
        assertEquals("Select a route first", ShadowToast.getTextOfLatestToast())

        device.tap("Attendance", 1); device.settle()
        device.tap("advance_flow_btn", 1); device.settle()
        device.tap("advance_flow_btn", 1); device.settle()
        assertEquals("Select a day first", texts(R.id.snackbar_text).last())
        bookTheFirstDay()
        val day = LocalDate.parse(BackendServer.records("reservations", me).single().asJsonObject["date"].asString)
        device.tap("advance_flow_btn", 1); device.settle()   // the ticket's "Close"

        device.tap("btReserve", 1); device.settle()
        device.tap("advance_flow_btn", 1); device.settle()
        device.tap("Attendance", 1); device.settle()
        device.tap("advance_flow_btn", 1); device.settle()
        bookTheFirstDay()
        assertEquals("You already booked Attendance on " + day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                texts(R.id.snackbar_text).last())
        assertEquals(1, BackendServer.records("reservations", me).size())
    }

    private fun bookTheFirstDay() {
        device.tap("layout_root_id", 1)
        device.tap("advance_flow_btn", 1); device.settle()
    }

    /** Texts of the views with this id in the activity in front (a snackbar's text is there before it slides in). */
    private fun texts(id: Int): List<String> {
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (v.id == id && v is TextView) found.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(device.top()!!.window.decorView)
        return found
    }
}
