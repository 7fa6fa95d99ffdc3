package com.eldelio.passapp.fragments.reservation_flow

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.launcher.Device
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
 * J21: from a pass's details, the reservation flow (employee info, service and route, days, ticket) books two shuttle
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
        device.launch(); device.pass(1500)
        device.tap("access_pass_iv", 1); device.settle()
        device.tap("Unit B-12", 1); device.settle()
        device.tap("btReserve", 1); device.settle()
        assertEquals(listOf("OBP-1041", "Mona Adel", "Building B2, floor 3", "+201001234567", "mona.adel@obp.example",
                "Network Operations"), device.texts(R.id.info_value))

        device.tap("advance_flow_btn", 1); device.settle()
        device.tap("Transportation", 1); device.settle()
        device.tap("routes_la", 1); device.settle()
        device.tap("Nasr City line", 1); device.settle()
        device.tap("routes_la", 2); device.settle()
        device.tap("Nasr City, morning", 1); device.settle()
        device.tap("advance_flow_btn", 1); device.settle()
        val cells = device.texts(R.id.reservation_date_tv).take(2)
        device.tap("layout_root_id", 1)
        device.tap("layout_root_id", 2)
        device.tap("advance_flow_btn", 1); device.settle()

        val booked = BackendServer.records("reservations", me).map { it.asJsonObject }
        assertEquals(listOf(53, 53), booked.map { it["_route"].asInt })
        val days = booked.map { LocalDate.parse(it["date"].asString) }
        // The grid shows each day as "dd\nMMM"; the ticket lists the booked days as dd-MM-yyyy.
        assertEquals(days.map { it.format(DateTimeFormatter.ofPattern("dd\nMMM", Locale.ENGLISH)) }, cells)
        val ticket = device.texts(R.id.info_value)
        assertEquals(days.joinToString(", ") { it.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) }, ticket[3])
        assertEquals("Transportation", ticket[6])

        device.tap("bt_se_bas", 1); device.settle()
        device.tap("Transportation reservations", 1); device.settle()
        device.tap("OK", 1); device.settle()   // "Not valid now": the booked days are ahead
        assertEquals(days.take(1).map { it.format(DateTimeFormatter.ofPattern("dd\nMMM", Locale.ENGLISH)) },
                device.texts(R.id.reservation_date_tv).take(1))
        device.tap("layout_root_id", 1); device.settle()
        val dialog = (device.top() as FragmentActivity).supportFragmentManager.findFragmentByTag("reservation_info_dialog") as DialogFragment
        val shown = device.texts(R.id.value_tv, dialog.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Transportation", "Nasr City, morning")))
        device.tap("btDelete", 1); device.settle()
        device.tap("btClose", 1); device.settle()

        assertEquals(listOf(days[1].toString()), BackendServer.records("reservations", me).map { it.asJsonObject["date"].asString })
        assertEquals("Reservation Deleted success", device.texts(R.id.snackbar_text).last())
    }
}
