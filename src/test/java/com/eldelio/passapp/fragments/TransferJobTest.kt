/*
 * Transfers one seat of a two-seat ticket on a Robolectric device. Each test fills the device's
 * address book, signs in, goes from Home through the passes list to the ticket's settings and its
 * Transfer screen, picks a contact and saves. Success is awaited as a toast, then checked on the
 * server's records or on the ticket's QR dialog.
 */
package com.eldelio.passapp.fragments

import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.TransferActivity
import com.eldelio.passapp.fragments.dialog.BarcodeDialog
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.start
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.open
import com.eldelio.passapp.await
import com.eldelio.passapp.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** One of a ticket's two seats is transferred to a contact: the server holds it for them, pending. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class TransferJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(null, null)

    @Test
    fun aSeatGoesToAContactWhoMustAcceptIt() {
        device.addressBook("Karim", "0111 222 3334", "Aunt Hoda", "0100 555 6667")
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Cairo Jazz Night")
        device.open("btSetting")
        device.open("Transfer")
        assertTrue(device.top() is TransferActivity)

        // The contact is picked by the name the list shows, which differs from the name entered in
        // the address book.
        device.open("Karim Nabil")
        device.open("action_save")
        device.await { ShadowToast.showedToast("Pass transferred") }
        assertTrue(ShadowToast.showedToast("Pass transferred"))
        // single fails unless exactly one of the recipient's records points back at pass 1004.
        val sent = BackendServer.records("passes", "+201112223334").map { it.asJsonObject }
            .single { it.has("_transfer_of") && it.get("_transfer_of").asLong == 1004L }
        assertEquals("pending", sent.get("_state").asString)
        assertEquals(1, sent.get("multiplier").asInt)
        // The two seats split one and one: the pending copy and the original each hold a
        // multiplier of 1.
        assertEquals(1, BackendServer.pass(1004).get("multiplier").asInt)
    }

    @Test
    fun aSeatForAContactWithoutTheAppLeavesOneSeatInTheAppsCopy() {
        device.addressBook("Aunt Hoda", "0100 555 6667")
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Cairo Jazz Night")
        device.open("btSetting")
        device.open("Transfer")
        device.open("Aunt Hoda")
        device.open("action_save")
        device.await { ShadowToast.showedToast("Pass transferred") }
        device.back()
        device.open("showQrBT")
        // Back on the ticket, its QR dialog counts the one seat that is left.
        assertEquals(listOf("1 pass"), device.fragment<BarcodeDialog>().requireView().texts(R.id.text_view_tickets_count))
    }
}
