/*
 * Checks the guards of the reservation flow on a Robolectric device. The first test tries to
 * advance without a service, then with a route that has sub-routes, then without a day, and reads
 * each refusal from a toast or a snackbar. It then books one day and tries the same service and
 * day again, expecting the server's refusal and still a single record. The second test stops the
 * backend before the flow starts and waits for the employee step's progress bar to go away.
 * toTheServices opens the flow, waits for the employee details and advances.
 */
package com.eldelio.passapp.fragments.reservation_flow

import android.view.View
import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.await
import com.eldelio.passapp.launcher.Backend
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.open
import com.eldelio.passapp.shownAfter
import com.eldelio.passapp.start
import com.eldelio.passapp.testing.ServerRule
import com.eldelio.passapp.texts
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Unit B-12")
        toTheServices()

        device.tap("advance_flow_btn", 1)
        assertEquals("Select a service first", ShadowToast.getTextOfLatestToast())
        device.open("Transportation")
        device.open("routes_la")
        device.open("Nasr City line")   // has sub-routes, so not bookable itself
        device.tap("advance_flow_btn", 1)
        assertEquals("Select a route first", ShadowToast.getTextOfLatestToast())

        // Attendance is advanced without picking a route, so it needs none.
        device.open("Attendance")
        device.open("advance_flow_btn")
        assertEquals("Select a day first", device.shownAfter(R.id.snackbar_text) { device.open("advance_flow_btn") }.last())
        device.open("layout_root_id")
        device.open("advance_flow_btn")
        device.await { BackendServer.records("reservations", me).size() == 1 }
        // The booked day is read from the server to build the expected refusal text.
        val day = LocalDate.parse(BackendServer.records("reservations", me).single().asJsonObject["date"].asString)
        device.open("Close")   // the ticket's

        toTheServices()
        device.open("Attendance")
        device.open("advance_flow_btn")
        device.open("layout_root_id")
        // The refusal names the service and the day as dd-MM-yyyy, and the server still holds a
        // single record.
        assertEquals("You already booked Attendance on " + day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                device.shownAfter(R.id.snackbar_text) { device.open("advance_flow_btn") }.last())
        assertEquals(1, BackendServer.records("reservations", me).size())
    }

    @Test
    fun withTheServerOutOfReachTheEmployeeStepStopsWaiting() {
        server.signIn(me)
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Unit B-12")
        // The backend is stopped after the pass opens but before the reserve button is tapped, so
        // only the employee request fails.
        Backend.stop()
        device.open("btReserve")
        // A local function, so each poll reads the progress bar's visibility again.
        fun waiting() = device.top()!!.findViewById<View>(R.id.progressBar).visibility == View.VISIBLE
        device.await { !waiting() }
        assertFalse(waiting())
    }

    /** From a pass's details: the reservation flow's first step, the employee's details from the server, then on. */
    private fun toTheServices() {
        device.open("btReserve")
        device.await { "Mona Adel" in device.texts(R.id.info_value) }
        device.open("advance_flow_btn")
    }
}
