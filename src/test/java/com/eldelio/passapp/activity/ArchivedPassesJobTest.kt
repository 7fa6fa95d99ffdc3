/*
 * Drives the archive from the drawer against the test server. It opens the archived pass and
 * un-archives it, then waits for the server record to change and for the title to leave the
 * screen. Each wait is asserted after it ends, since await returns without failing when time runs
 * out.
 */
package com.eldelio.passapp.activity

import backend.BackendServer
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.start
import com.eldelio.passapp.open
import com.eldelio.passapp.await
import com.eldelio.passapp.testing.ServerRule
import java.io.OutputStream
import java.io.PrintStream
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's archive lists the archived passes; un-archiving one takes it off the list and the server's archive. */
@RunWith(RobolectricTestRunner::class)
class ArchivedPassesJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(PrintStream(OutputStream.nullOutputStream()), null) // follows each screen, as the start does

    @Test
    fun anArchivedPassIsListedAndUnarchived() {
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("image_view_user")
        // If the Archive entry is missing, the test fails with an assertion that carries a dump of
        // the screen, rather than with a bare NotOnScreen.
        try { device.open("Archive") } catch (e: Device.NotOnScreen) { throw AssertionError(device.screen(), e) }
        assertTrue(device.top() is ArchivedPassesActivity)

        device.open("Nile Gym swimming 2023")
        device.open("Un-archive")
        device.await { !BackendServer.pass(1009).get("archived").asBoolean }
        assertFalse(BackendServer.pass(1009).get("archived").asBoolean)
        // The list may refresh only after the server answers, so there is a second wait.
        device.await { !device.screen().contains("Nile Gym swimming 2023") }
        val shown = device.screen()
        assertFalse(shown, shown.contains("Nile Gym swimming 2023"))
    }
}
