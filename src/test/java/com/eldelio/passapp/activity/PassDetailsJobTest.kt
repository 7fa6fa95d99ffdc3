/*
 * Checks the pass-details screens against the test backend, signed in as the owner. For a plain
 * pass, it checks the card colour and the policy prompt whose Accept sets identity_share_accepted
 * on the server. It also checks the text of every pager tab and the terms web page. For designed
 * membership and invitation passes, it checks the front and back screens and the barcode dialog
 * that tvOpen shows. Both tests start at Home and reach each pass through the passes list, by the
 * text of its entry.
 */
package com.eldelio.passapp.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.fragments.dialog.BarcodeDialog
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.start
import com.eldelio.passapp.open
import com.eldelio.passapp.await
import com.eldelio.passapp.testing.ServerRule
import java.io.OutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A pass's details with its tabs, the identity-sharing policy it asks for accepted on the server; designed
 * membership and invitation passes open their own front (and back) screens with the QR.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PassDetailsJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(PrintStream(OutputStream.nullOutputStream()), null) // follows each screen, as the start does

    @Test
    fun theTabsShowThePassAndThePolicyAskedForIsAccepted() {
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Unit B-12") // a pass in its own colour first: the next pass's card keeps its own white
        device.back()
        device.open("Nile Gym Gold")

        // The cast fails the test unless the entry opened the details screen, and the card's
        // background must be a plain ColorDrawable for the next cast to succeed.
        val details = device.top() as PassDetailsActivity
        assertEquals(Color.WHITE, (details.findViewById<View>(R.id.laCard).background as ColorDrawable).color)
        device.await { device.screen().let { it.contains("Pass policy") && it.contains("Nile Gym asks to see your identity") } }
        var shown = device.screen()
        assertTrue(shown, shown.contains("Pass policy") && shown.contains("Nile Gym asks to see your identity"))
        device.open("Accept")
        // The gym pass is pass 1001 on the backend; Accept must set its identity_share_accepted
        // flag.
        device.await { BackendServer.pass(1001).get("identity_share_accepted").asBoolean }
        assertTrue(BackendServer.pass(1001).get("identity_share_accepted").asBoolean)

        val pager = details.findViewById<ViewPager>(R.id.viewPager)
        // Selects each page in turn and settles before reading it, so that page's views exist when
        // its text is taken; the texts are joined, and the pager is left on its last page.
        fun tabs(): String {
            val tabs = StringBuilder()
            for (page in 0 until pager.adapter!!.count) {
                pager.currentItem = page
                device.settle()
                tabs.append(device.screen())
            }
            return tabs.toString()
        }
        val expected = listOf("Gold, 12 months", "Gold membership: gym, pool and parking.", "Nile Gym main gate", "12 Corniche El Nil, Maadi")
        // The whole walk over the tabs is repeated until every expected text appears somewhere in
        // it.
        device.await { tabs().let { all -> expected.all { all.contains(it) } } }
        // The pager must have six pages.
        assertEquals(6, pager.adapter!!.count)
        shown = tabs()
        for (text in expected) {
            assertTrue(text + "\n" + shown, shown.contains(text))
        }
        val terms = details.findViewById<WebView>(R.id.webview_third_page_terms_and_condition)
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call; the terms view
        // must have been loaded with data starting with the pass's terms.
        device.await { shadowOf(terms).lastLoadDataWithBaseURL.data.startsWith("Show your pass at the gate.") }
        assertTrue(shadowOf(terms).lastLoadDataWithBaseURL.data.startsWith("Show your pass at the gate."))
    }

    @Test
    fun designedMembershipAndInvitationPassesOpenTheirOwnScreens() {
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Arena Club membership")
        // The cast fails unless this entry opened the membership front screen; front is kept so
        // the barcode dialog is looked up on it after returning from the back screen.
        val front = device.top() as MembershipFrontActivity
        // The holder's name is shown in quotes.
        device.await { device.screen().contains("\"Mona Adel\"") }
        assertTrue(device.screen().contains("\"Mona Adel\""))
        device.open("navToBackBtn")
        device.await { device.top() is MembershipBackActivity && device.screen().contains("Members' lounge and museum.") }
        assertTrue(device.top() is MembershipBackActivity && device.screen().contains("Members' lounge and museum."))
        device.open("navToFrontBtn")
        device.open("tvOpen")
        // tvOpen must show a BarcodeDialog under the tag barcode_fragment.
        device.await { front.supportFragmentManager.findFragmentByTag("barcode_fragment") is BarcodeDialog }
        assertTrue(front.supportFragmentManager.findFragmentByTag("barcode_fragment") is BarcodeDialog)
        // Two backs leave the membership screens, so the next pass is opened from the list.
        device.back()
        device.back()

        device.open("Arena gala dinner")
        // The invitation pass opens the event screen, and the dialog is looked up on that instance
        // after its own tvOpen.
        val event = device.top() as EventActivity
        device.open("tvOpen")
        device.await { event.supportFragmentManager.findFragmentByTag("barcode_fragment") is BarcodeDialog }
        assertTrue(event.supportFragmentManager.findFragmentByTag("barcode_fragment") is BarcodeDialog)
    }
}
