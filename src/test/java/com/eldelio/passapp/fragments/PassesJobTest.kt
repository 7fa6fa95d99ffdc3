/*
 * Checks the passes list opened from Home against the server's passes for the signed-in phone. The
 * screen text, as Device.screen renders it, must hold the active passes in quotes under
 * PassesFragment and leave out an archived pass and a pending one. Opening an entry by its text
 * starts the pass details screen, whose intent carries the chosen pass.
 */
package com.eldelio.passapp.fragments

import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.activity.PassDetailsActivity
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.start
import com.eldelio.passapp.open
import com.eldelio.passapp.await
import com.eldelio.passapp.testing.ServerRule
import java.io.OutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The passes list shows the user's active passes from the server, and a tap opens the pass. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PassesJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(PrintStream(OutputStream.nullOutputStream()), null) // follows each screen, as the start does

    @Test
    fun myPassesAreTheServersActiveOnesAndATapOpensOne() {
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        assertTrue(device.top() is HomeActivity)

        device.open("access_pass_iv")
        // The list fills after the server answers, so the test waits for one of its names and then
        // reads the screen once.
        device.await { device.screen().contains("Cairo Jazz Night") }
        val shown = device.screen()
        assertTrue(shown, shown.contains("PassesFragment") && shown.contains("\"Nile Gym Gold\""))
        assertTrue(shown, shown.contains("\"Cairo Jazz Night\""))
        assertFalse("archived", shown.contains("Nile Gym swimming 2023"))
        assertFalse("pending", shown.contains("Nile Gym 10 visits"))

        device.open("Cairo Jazz Night")
        val details = device.top() as PassDetailsActivity
        // The Pass parcelled under extras.pass must be the tapped one, id 1004.
        assertEquals(1004L, details.intent.getParcelableExtra<Pass>("extras.pass")!!.id)
    }
}
