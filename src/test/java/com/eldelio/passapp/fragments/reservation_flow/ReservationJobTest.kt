/*
 * Books and cancels shuttle days on a Robolectric device. The flow starts at the pass's reserve
 * button and shows the employee's details from the server. It then takes a service, a route and a
 * sub-route, then two day cells, and its last step books them. The test checks the server's
 * reservation records against the grid's cell texts and the ticket's fields. It then opens the
 * reservation pass, views the first day in its dialog and deletes it, which leaves only the second
 * day.
 */
package com.eldelio.passapp.fragments.reservation_flow

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.await
import com.eldelio.passapp.expect
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.open
import com.eldelio.passapp.shownAfter
import com.eldelio.passapp.start
import com.eldelio.passapp.testing.ServerRule
import com.eldelio.passapp.texts
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From a pass's details, the reservation flow (employee info, service and route, days, ticket) books two shuttle
 * days; the reservation pass then lists them, and one is viewed and cancelled from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ReservationJobTest {
    @get:Rule val server = ServerRule()
    private val me = "+201001234567"
    private val device = Device(null, null)

    @Test
    fun twoShuttleDaysAreBookedAndOneIsCancelledFromTheReservationPass() {
        server.signIn(me)
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Unit B-12")
        device.open("btReserve")
        device.expect(listOf("OBP-1041", "Mona Adel", "Building B2, floor 3", "+201001234567", "mona.adel@obp.example",
                "Network Operations")) { device.texts(R.id.info_value) }

        device.open("advance_flow_btn")
        device.open("Transportation")
        device.open("routes_la")
        device.open("Nasr City line")
        device.open("routes_la", 2)
        device.open("Nasr City, morning")
        device.open("advance_flow_btn")
        device.await { device.texts(R.id.reservation_date_tv).size >= 2 }
        // The first two cell texts are kept before tapping, to compare later with the dates the
        // server stores.
        val cells = device.texts(R.id.reservation_date_tv).take(2)
        device.tap("layout_root_id", 1)
        device.tap("layout_root_id", 2)
        device.open("advance_flow_btn")

        device.await { BackendServer.records("reservations", me).size() == 2 }
        val booked = BackendServer.records("reservations", me).map { it.asJsonObject }
        assertEquals(listOf(53, 53), booked.map { it["_route"].asInt })
        val days = booked.map { LocalDate.parse(it["date"].asString) }
        // The grid shows each day as "dd\nMMM"; the ticket lists the booked days as dd-MM-yyyy.
        assertEquals(days.map { it.format(DateTimeFormatter.ofPattern("dd\nMMM", Locale.ENGLISH)) }, cells)
        // The ticket's fourth info value joins the days with a comma and a space, for two days
        // dd-MM-yyyy, dd-MM-yyyy; the seventh names the service.
        device.expect(days.joinToString(", ") { it.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) }) { device.texts(R.id.info_value)[3] }
        assertEquals("Transportation", device.texts(R.id.info_value)[6])

        device.open("bt_se_bas")
        device.open("Transportation reservations")
        device.open("OK")   // "Not valid now": the booked days are ahead
        // The reservation pass lists the first booked day first.
        device.expect(days.take(1).map { it.format(DateTimeFormatter.ofPattern("dd\nMMM", Locale.ENGLISH)) }) {
            device.texts(R.id.reservation_date_tv).take(1)
        }
        device.open("layout_root_id")
        // The cast is nullable so the await below can keep polling until the dialog has been
        // added.
        fun dialog() = (device.top() as FragmentActivity).supportFragmentManager.findFragmentByTag("reservation_info_dialog") as DialogFragment?
        device.await { dialog() != null }   // the day's details come from the server
        val dialog = dialog()!!
        // The dialog draws in its own window, so its texts are read from that window's decor view
        // rather than the activity's.
        val shown = device.texts(R.id.value_tv, dialog.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Transportation", "Nasr City, morning")))
        device.open("btDelete")
        val deleted = device.shownAfter(R.id.snackbar_text) { device.open("btClose") }

        device.await { BackendServer.records("reservations", me).size() == 1 }
        // Only the second day is left, so the day that was viewed and deleted was the first.
        assertEquals(listOf(days[1].toString()), BackendServer.records("reservations", me).map { it.asJsonObject["date"].asString })
        assertEquals("Reservation Deleted success", deleted.last())
    }
}
