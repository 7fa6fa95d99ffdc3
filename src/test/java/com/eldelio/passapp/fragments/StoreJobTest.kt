package com.eldelio.passapp.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J22: the pass store, from Home's store shortcut, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(null, null)

    @Test
    fun buyADayPassWithWalletCredit() {
        server.signIn("+201001234567")
        openStore()
        buy("Nile Gym day pass")
        val sheet = device.fragment<StoreConfirmationBottomSheetDialog>().requireView()
        assertEquals(listOf("50"), sheet.texts(R.id.cashAmountTV))
        assertEquals(listOf("Confirm"), sheet.texts(R.id.confirmBT))
        device.tap("confirmBT", 1); device.settle()

        val result = device.fragment<StoreResultBottomSheetDialog>().requireView()
        assertEquals(listOf("Order placed"), result.texts(R.id.fundStatus))
        assertEquals(450.0, BackendServer.balanceOf("+201001234567"), 0.001)
        assertEquals(listOf("450"), device.fragment<StoresListFragment>().requireView().texts(R.id.moneyBT))
        assertEquals(1, IOObservables.getAPI().fetchActivePasses(1, Int.MAX_VALUE).execute().body()!!.records
            .count { it.templateName == "Day pass" })
        device.back(); device.settle()
        device.tap("passesIV", 1); device.settle()
        assertTrue(device.top()!!.window.decorView.texts(R.id.passTitle).contains("Nile Gym day pass"))
    }

    @Test
    fun aPriceAboveTheBalanceOffersATopUpInsteadOfBuying() {
        server.signIn("+201223334445")
        openStore()
        buy("Nile Gym day pass")
        assertEquals(listOf("Charge"), device.fragment<StoreConfirmationBottomSheetDialog>().requireView().texts(R.id.confirmBT))
        device.tap("confirmBT", 1); device.settle()
        device.fragment<ChargeDialogFragment>()
        assertEquals(40.0, BackendServer.balanceOf("+201223334445"), 0.001)
    }

    @Test
    fun anItemOpensItsDetails() {
        server.signIn("+201001234567")
        openStore()
        row("Nile Gym day pass").performClick(); device.settle()
        assertEquals(listOf("Nile Gym"), device.top()!!.window.decorView.texts(R.id.headerTitleTV))
    }

    private fun openStore() {
        device.launch(); device.pass(1500)
        device.tap("store_cart", 1); device.settle()
    }

    /** Scrolls the store list to the row with this name, as the user does, and taps its buy button. */
    private fun buy(name: String) {
        row(name).findViewById<View>(R.id.buyBT).performClick()
        device.settle()
    }

    /** Scrolls the store list to the row with this name, as the user does. */
    private fun row(name: String): View {
        val list = device.fragment<StoresListFragment>().requireView().findViewById<RecyclerView>(R.id.storeListRV)
        var row: View? = null
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position); device.settle()
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.issuerNameTV).text == name } ?: continue
            break
        }
        return row!!
    }
}
