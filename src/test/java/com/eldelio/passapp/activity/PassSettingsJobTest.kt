/*
 * Checks the settings screen of pass 1004 against the test backend. Its Show QR entry must show a
 * BarcodeDialog. Archive Pass must set the pass's archived flag on the server and show a toast.
 * Un-Archive Pass must then clear the flag again. The steps depend on this order, since
 * unarchiving is tapped only after archiving.
 */
package com.eldelio.passapp.activity

import backend.BackendServer
import com.eldelio.passapp.fragments.dialog.BarcodeDialog
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.start
import com.eldelio.passapp.open
import com.eldelio.passapp.await
import com.eldelio.passapp.testing.ServerRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A pass's settings show its QR and archive it on the server, then bring it back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PassSettingsJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(null, null)

    @Test
    fun settingsShowTheQrAndArchiveAndUnarchiveThePass() {
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Cairo Jazz Night")
        device.open("btSetting")
        // The settings button must open PassSettingsActivity; the cast fails otherwise, and the
        // dialog is looked up on this instance.
        val settings = device.top() as PassSettingsActivity

        device.open("Show QR")
        device.await { settings.supportFragmentManager.findFragmentByTag("barcode_fragment") is BarcodeDialog }
        assertTrue(settings.supportFragmentManager.findFragmentByTag("barcode_fragment") is BarcodeDialog)
        // Back closes the dialog, and settling lets that finish before the archive entry is
        // tapped.
        device.back()
        device.settle()

        device.open("Archive Pass")
        device.await { BackendServer.pass(1004).get("archived").asBoolean }
        assertTrue(BackendServer.pass(1004).get("archived").asBoolean)
        device.await { ShadowToast.showedToast("Pass Archived successfully") }
        // The latest toast's text is the failure message, so a different toast shows in the
        // report.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("Pass Archived successfully"))
        device.open("Un-Archive Pass")
        device.await { !BackendServer.pass(1004).get("archived").asBoolean }
        assertFalse(BackendServer.pass(1004).get("archived").asBoolean)
    }
}
