/*
 * Runs the owner's visitor invitation from unit pass 1002 against the test backend. One test
 * invites two visitors for the One week duration and checks the pending invitation filed under the
 * visitor's number. It then cancels that invitation from the invitations manager. The other test
 * stops the backend before sending and expects the network toast, with the form still open.
 * invitationsOfSalma picks invitations by their parent unit pass.
 */
package com.eldelio.passapp.activity

import backend.BackendServer
import com.eldelio.passapp.await
import com.eldelio.passapp.launcher.Backend
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.open
import com.eldelio.passapp.start
import com.eldelio.passapp.testing.ServerRule
import com.eldelio.passapp.toastAfter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An owner invites a visitor for a week, finds the invitation in the manager and deletes it; offline, the error shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ResidentialInviteJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(null, null)

    /**
     * has() comes first, so records without an invitation parent are skipped rather than read;
     * only children of pass 1002 count.
     */
    private fun invitationsOfSalma() = BackendServer.records("passes", "+201223334445").map { it.asJsonObject }
        .filter { it.has("invitation_parent_id") && it.get("invitation_parent_id").asLong == 1002L }

    @Test
    fun aVisitorIsInvitedForAWeekThenTheInvitationIsDeleted() {
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Unit B-12")
        device.open("btInvite")
        assertTrue(device.top() is ResidentialInviteActivity)

        device.type("etName", 1, "Salma")
        device.type("etVisitor", 1, "01223334445")
        device.type("etNumberOfVisitors", 1, "2")
        // Picks the One week duration, which the record keeps by name; the visitor count of 2
        // becomes its multiplier.
        device.open("One week")
        device.open("btDate")
        device.open("OK")
        device.open("btNext")
        device.await { device.top() is ResidentialInvitesMangerActivity }

        val invitation = invitationsOfSalma().single()
        assertEquals("pending", invitation.get("_state").asString)
        assertEquals("One week", invitation.get("invitation_duration_name").asString)
        assertEquals(2, invitation.get("multiplier").asInt)

        device.open("btDelete")
        // Confirms the deletion; the record then stays with state cancelled.
        device.open("Yes")
        device.await { invitationsOfSalma().single().get("_state").asString == "cancelled" }
        assertEquals("cancelled", invitationsOfSalma().single().get("_state").asString)
    }

    @Test
    fun anInvitationSentWithoutNetworkShowsTheNetworkError() {
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Unit B-12")
        device.open("btInvite")
        device.type("etName", 1, "Salma")
        device.type("etVisitor", 1, "01223334445")
        device.type("etNumberOfVisitors", 1, "1")
        device.open("btDate")
        device.open("OK")

        Backend.stop() // the phone loses its connection
        // toastAfter returns the text of the toast the tap leaves, and the form must stay on top.
        assertEquals("No network connection", device.toastAfter { device.open("btNext") })
        assertTrue(device.top() is ResidentialInviteActivity)
    }
}
