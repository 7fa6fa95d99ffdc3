/*
 * Walks from the passes list through a pass's settings to managing its sharing. It then acts on
 * two shared entries and checks each change in the test server's pass records: 1101 is disabled
 * and then revoked, and 1102 is cancelled. Each server wait is followed by its assertion, as await
 * returns without failing when time runs out.
 */
package com.eldelio.passapp.activity

import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.start
import com.eldelio.passapp.open
import com.eldelio.passapp.await
import com.eldelio.passapp.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Whom a pass is shared with: a clone is paused and revoked, an invitation cancelled, on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ManageSharingJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(null, null)

    @Test
    fun aCloneIsPausedAndRevokedAndAnInvitationCancelled() {
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Nile Gym Gold")
        device.open("Reject")
        device.open("btSetting")
        device.open("Manage Invitation")
        assertTrue(device.top() is ManageSharedPassesActivity)

        device.open("Salma Fathy")
        assertTrue(device.top() is ManagePassActivity)
        device.open("toggle_switch")
        // The switch's change reaches the server asynchronously, so the test polls its record.
        device.await { BackendServer.pass(1101).get("clone_disabled").asBoolean }
        assertTrue(BackendServer.pass(1101).get("clone_disabled").asBoolean)
        // A refresh rebinds the rows: the State switch still shows the clone off, and keeps it disabled.
        val rows = device.top()!!.findViewById<RecyclerView>(R.id.recycler_view)
        rows.adapter!!.notifyDataSetChanged()
        device.settle()
        // Row 0 is the clone's State row, and after the rebind its switch must read unchecked.
        assertFalse(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Switch>(R.id.toggle_switch).isChecked)
        assertTrue(BackendServer.pass(1101).get("clone_disabled").asBoolean)
        device.open("revoke_button")
        device.open("Revoke access")
        device.await { device.top() is ManageSharedPassesActivity }
        // The revoke is awaited only through the screen returning to the list, so the server must
        // already hold revoked by then.
        assertEquals("revoked", BackendServer.pass(1101).get("_state").asString)
        assertTrue(device.top() is ManageSharedPassesActivity)

        device.open("Karim Nabil")
        device.open("revoke_button")
        device.open("Cancel invitation")
        // Here the server state is awaited before the screen, the reverse of the order used for
        // the revoke.
        device.await { BackendServer.pass(1102).get("_state").asString == "cancelled" }
        assertEquals("cancelled", BackendServer.pass(1102).get("_state").asString)
        device.await { device.top() is ManageSharedPassesActivity }
        assertTrue(device.top() is ManageSharedPassesActivity)
    }
}
