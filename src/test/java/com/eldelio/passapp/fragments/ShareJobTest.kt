package com.eldelio.passapp.fragments

import backend.BackendServer
import com.eldelio.passapp.activity.CloneInviteActivity
import com.eldelio.passapp.activity.CloneInviteSelectContacsActivity
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.start
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.open
import com.eldelio.passapp.await
import com.eldelio.passapp.provider.user.UserSelection
import com.eldelio.passapp.testing.ServerRule
import java.io.OutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A pass is shared by clone with a contact picked from the device's contacts, which the app first syncs
 * into its own provider and marks by whether they use the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ShareJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(PrintStream(OutputStream.nullOutputStream()), null) // follows each screen, as the start does

    @Test
    fun aPassIsClonedToAContactThatUsesTheApp() {
        device.addressBook("Karim", "0111 222 3334", "Aunt Hoda", "0100 555 6667") // Karim uses the app, Hoda does not
        server.signIn("+201001234567")
        IOObservables.getAPI().setIdentityShareAccepted(1001).toBlocking().lastOrDefault(null)
        toTheShareScreenOfNileGymGold()
        assertTrue(device.top() is CloneInviteActivity)
        device.open("life_time_keys_root")
        assertTrue(device.top() is CloneInviteSelectContacsActivity)

        // The device runs the contact sync the screen starts; the server's name shows once it is done.
        device.await { device.screen().contains("\"Karim Nabil\"") }
        val synced = UserSelection().query(RuntimeEnvironment.getApplication().contentResolver)
        val rows = generateSequence { if (synced.moveToNext()) Triple(synced.name, synced.phoneNumber, synced.isRegistered) else null }.toList()
        synced.close()
        assertEquals(setOf(Triple("Karim Nabil", "+20 111 222 3334", true), Triple("Aunt Hoda", "+20 100 555 6667", false)), rows.toSet())
        val shown = device.screen()
        assertTrue(shown, shown.indexOf("Contacts on PassApp") < shown.indexOf("\"Karim Nabil\""))
        assertTrue(shown, shown.indexOf("Other contacts") < shown.indexOf("\"Aunt Hoda\""))
        assertTrue(shown, shown.indexOf("\"Karim Nabil\"") < shown.indexOf("Other contacts"))

        device.open("Karim Nabil")
        device.open("action_save")
        assertTrue(device.top() is CloneInviteActivity)
        device.open("Reselect") // the picker again, left without a change: the review stays
        assertTrue(device.top() is CloneInviteSelectContacsActivity)
        device.back()
        device.settle()
        assertTrue(device.top() is CloneInviteActivity)
        device.open("action_save")
        device.await { device.screen().contains("Key(s) sent") }
        assertTrue(device.screen().contains("Key(s) sent"))
        val clones = BackendServer.records("passes", "+201112223334").map { it.asJsonObject }
            .filter { it.has("cloned_parent_id") && it.get("cloned_parent_id").asLong == 1001L }
        assertEquals(1, clones.size)
        assertEquals(2, BackendServer.pass(1001).get("clone_count").asInt)
    }

    @Test
    fun aPassWithoutLifetimeKeysSaysItSendsInvitationsOnly() {
        server.signIn("+201223334445") // holds a key of Nile Gym Gold, which can only invite
        toTheShareScreenOfNileGymGold()
        assertTrue(device.screen(), device.screen().contains("You can send invitations only from this pass"))
    }

    /** Home, then my passes, the pass's details, its invite button and the two permission prompts. */
    private fun toTheShareScreenOfNileGymGold() {
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open("Nile Gym Gold")
        device.open("btGeneralInvite")
        device.open("Allow")
        device.open("allow")
        device.await { device.top() is CloneInviteActivity }
    }
}
