/*
 * Runs the pass store on a Robolectric device: each test signs a user in, opens Home, taps its
 * store shortcut and then finds a store row by name. row waits until the list has items, then
 * scrolls position by position until a visible row's issuer name matches. buy taps that row's buy
 * button. Results are checked on the confirmation and result sheets, on the store list's balance
 * button, on the balance the server stores and on the passes the API returns.
 */
package com.eldelio.passapp.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.await
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.expect
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.open
import com.eldelio.passapp.start
import com.eldelio.passapp.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pass store, from Home's store shortcut, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(null, null)

    @Test
    fun buyADayPassWithWalletCredit() {
        server.signIn("+201001234567")
        openStore()
        buy("Nile Gym day pass")
        // With enough balance the sheet shows the price, 50, and a Confirm button.
        device.expect(listOf("50")) { device.fragment<StoreConfirmationBottomSheetDialog>().requireView().texts(R.id.cashAmountTV) }
        assertEquals(listOf("Confirm"), device.fragment<StoreConfirmationBottomSheetDialog>().requireView().texts(R.id.confirmBT))
        device.open("confirmBT")

        device.expect(listOf("Order placed")) { device.fragment<StoreResultBottomSheetDialog>().requireView().texts(R.id.fundStatus) }
        // The 50 is taken from the wallet on the server, leaving 450, and the store list's balance
        // button must show the same figure.
        assertEquals(450.0, BackendServer.balanceOf("+201001234567"), 0.001)
        device.expect(listOf("450")) { device.fragment<StoresListFragment>().requireView().texts(R.id.moneyBT) }
        assertEquals(1, IOObservables.getAPI().fetchActivePasses(1, Int.MAX_VALUE).execute().body()!!.records
            .count { it.templateName == "Day pass" })
        device.back(); device.settle()
        device.open("passesIV")
        device.await { device.top()!!.window.decorView.texts(R.id.passTitle).contains("Nile Gym day pass") }
        assertTrue(device.top()!!.window.decorView.texts(R.id.passTitle).contains("Nile Gym day pass"))
    }

    @Test
    fun aPriceAboveTheBalanceOffersATopUpInsteadOfBuying() {
        server.signIn("+201223334445")
        openStore()
        buy("Nile Gym day pass")
        // This user holds 40, less than the 50 price, so the button reads Charge and opens the
        // top-up dialog instead of buying; the balance stays at 40.
        device.expect(listOf("Charge")) { device.fragment<StoreConfirmationBottomSheetDialog>().requireView().texts(R.id.confirmBT) }
        device.open("confirmBT")
        device.await { device.fragment<ChargeDialogFragment>().isAdded }
        device.fragment<ChargeDialogFragment>()
        assertEquals(40.0, BackendServer.balanceOf("+201223334445"), 0.001)
    }

    @Test
    fun anItemOpensItsDetails() {
        server.signIn("+201001234567")
        openStore()
        // Tapping the row itself, rather than its buy button, opens the item's details.
        row("Nile Gym day pass").performClick()
        device.expect(listOf("Nile Gym")) { device.top()!!.window.decorView.texts(R.id.headerTitleTV) }
    }

    private fun openStore() {
        device.start(HomeActivity::class.java)
        device.open("store_cart")
    }

    /** Scrolls the store list to the row with this name, as the user does, and taps its buy button. */
    private fun buy(name: String) {
        row(name).findViewById<View>(R.id.buyBT).performClick()
        device.settle()
    }

    /** Scrolls the store list to the row with this name, as the user does. */
    private fun row(name: String): View {
        device.await { device.fragment<StoresListFragment>().requireView().findViewById<RecyclerView>(R.id.storeListRV).adapter!!.itemCount > 0 }
        val list = device.fragment<StoresListFragment>().requireView().findViewById<RecyclerView>(R.id.storeListRV)
        var row: View? = null
        // A RecyclerView lays out only the rows near its scroll position, so each position is
        // scrolled to and settled before the visible children are searched. When none of them
        // matches, continue moves on to the next position and row stays null.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position); device.settle()
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.issuerNameTV).text == name } ?: continue
            break
        }
        // If no row ever matched, row is still null here and the !! throws, which fails the test.
        return row!!
    }
}
