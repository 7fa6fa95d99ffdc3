package com.eldelio.passapp.fragments.bills_flow.invoice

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

/**
 * The rules an invoice payment rests on: the remaining amount after discount and payments, the pay screen's own checks
 * against the wallet balance, the server's refusal of more than is due, and a part payment kept as an installment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PayInvoiceRulesTest {
    @get:Rule val server = ServerRule()
    private val me = "+201001234567"
    private val device = Device(null, null)

    @Test
    fun partPaymentsAreCheckedAgainstBalanceAndDueThenKeptAsInstallments() {
        server.signIn(me)
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Unit B-12")
        device.open("btMyBills")

        // Water, February: 230 due; 300 fits the 500 balance, but the server refuses more than is due.
        device.open("pay_btn", 2)
        device.open("pay_partial")
        device.type("amount_et", 1, "300")
        assertEquals("The amount is more than what is due (230 EGP)", device.shownAfter(R.id.snackbar_text) { device.open("pay_btn") }.last())
        device.back(); device.settle()

        // Maintenance: 1500 less 10 % is 1350, less the 350 paid leaves 1000, more than the balance.
        device.open("pay_btn")
        device.expect(listOf("1000.0 EGP")) { device.texts(R.id.remaining_amount_tv) }
        assertEquals("Your balance is less than the total amount", device.shownAfter(R.id.snackbar_text) { device.open("pay_btn") }.last())
        device.tap("pay_partial", 1)
        assertEquals("Pleas enter amount ", device.shownAfter(R.id.snackbar_text) { device.open("pay_btn") }.last())
        device.type("amount_et", 1, "600")
        assertEquals("Pleas enter valid amount ", device.shownAfter(R.id.snackbar_text) { device.open("pay_btn") }.last())
        device.type("amount_et", 1, ".")
        assertEquals("Pleas enter valid amount ", device.shownAfter(R.id.snackbar_text) { device.open("pay_btn") }.last())
        assertEquals(500.0, BackendServer.balanceOf(me), 0.001)

        device.type("amount_et", 1, "200")
        device.open("pay_btn")
        device.expect(listOf("800.0 EGP")) { device.texts(R.id.remaining_amount_tv) }
        device.expect(listOf("EGP 350.0", "EGP 200.0")) { device.texts(R.id.total_tv).drop(3) }
        val maintenance = BackendServer.records("invoices", null).map { it.asJsonObject }.first { it["id"].asInt == 901 }
        assertEquals(listOf(350.0, 200.0), maintenance["_payments"].asJsonArray.map { it.asJsonObject["amount"].asDouble })
        assertEquals(300.0, BackendServer.balanceOf(me), 0.001)
    }
}
