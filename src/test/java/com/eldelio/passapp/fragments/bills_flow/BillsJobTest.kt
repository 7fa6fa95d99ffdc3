/*
 * Pays a residential pass's water bill on a Robolectric device. The user signs in and opens the
 * pass from the passes list; its bills screen lists two bills and a history row. pay_btn is
 * addressed by a 1-based position: 2 opens the water bill and 3 the paid invoice in the history.
 * Results are checked on screen, in snackbars, on the server's invoice record and on the wallet
 * balance.
 */
package com.eldelio.passapp.fragments.bills_flow

import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.expect
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.open
import com.eldelio.passapp.shownAfter
import com.eldelio.passapp.start
import com.eldelio.passapp.testing.ServerRule
import com.eldelio.passapp.texts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bills of a residential pass and their payment history, from its details; an invoice paid from the wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class BillsJobTest {
    @get:Rule val server = ServerRule()
    private val me = "+201001234567"
    private val device = Device(null, null)

    @Test
    fun theWaterBillIsPaidInFullAndItsDetailsShowThePayment() {
        server.signIn(me)
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Unit B-12")
        device.open("btMyBills")
        device.expect(listOf("Maintenance, first quarter", "Water, February", "Maintenance, first quarter")) { device.texts(R.id.title_tv) }
        // The amounts follow the same row order as the titles.
        assertEquals(listOf("1500.0 EGP", "230.0 EGP", "350.0 EGP"), device.texts(R.id.amount_tv))
        device.open("pay_btn", 3)   // the history row: the paid invoice's details
        device.expect(listOf("Unit", "Period")) { device.texts(R.id.label_tv) }
        // The paid invoice still shows 1000 due.
        device.expect(listOf("1000.0 EGP")) { device.texts(R.id.remaining_amount_tv) }
        device.back(); device.settle()

        device.open("pay_btn", 2)
        device.expect(listOf("230.0 EGP")) { device.texts(R.id.remaining_amount_tv) }
        // The snackbar texts shown while paying are collected here and checked after the invoice
        // screen has updated.
        val shown = device.shownAfter(R.id.snackbar_text) { device.open("pay_btn") }

        device.expect(listOf("Water, February")) { device.texts(R.id.invoice_num_tv) }
        device.expect(listOf("0.0 EGP")) { device.texts(R.id.remaining_amount_tv) }
        device.expect(listOf("EGP 230.0", "EGP 230.0")) { device.texts(R.id.total_tv) }
        assertEquals(listOf("Paid 230 EGP of Water, February"), shown)
        val water = BackendServer.records("invoices", null).map { it.asJsonObject }.first { it["id"].asInt == 902 }
        assertEquals(230.0, water["_payments"].asJsonArray.single().asJsonObject["amount"].asDouble, 0.001)
        // The 230 is charged to the wallet, which ends at 270.
        assertEquals(270.0, BackendServer.balanceOf(me), 0.001)
    }
}
