/*
 * Drives the residential owner screens against the test backend, signed in as the owner. One test
 * adds a sister as a family member with both ID photos, then deletes her. Another asks to rent a
 * unit out. A third rents a cleared unit to two named tenants. Results are read back from the
 * server records kept under the visitor's number, with passesOfSalma choosing them by flag, and
 * from the screen text. pickPhoto answers the photo screens the app opens.
 */
package com.eldelio.passapp.activity

import backend.BackendServer
import com.eldelio.passapp.await
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.open
import com.eldelio.passapp.start
import com.eldelio.passapp.testing.ServerRule
import com.google.gson.JsonObject
import java.io.OutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An owner adds (and removes) a family member of his unit with her ID photos, asks to rent it out, and rents a cleared unit to two tenants. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked photos are shown, as a device decodes them
class ResidentialFamilyRentalJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(PrintStream(OutputStream.nullOutputStream()), null) // follows each screen, as the start does

    /**
     * Matches the flag in the record's compact JSON text, so "family" picks family passes and
     * "rental" rental ones; a flag on any nested object also counts.
     */
    private fun passesOfSalma(kind: String): List<JsonObject> = BackendServer.records("passes", "+201223334445")
        .map { it.asJsonObject }.filter { it.toString().contains("\"flag\":\"$kind\"") }

    /**
     * Every test starts as the owner from Home and reaches the unit by its name in the passes
     * list.
     */
    private fun openUnit(name: String) {
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("access_pass_iv")
        device.open(name)
    }

    @Test
    fun aFamilyMemberIsAddedWithHerIdPhotosThenRemoved() {
        openUnit("Unit B-12")
        device.open("btManageFamily")
        device.open("btAddFamily")
        device.type("etNationalId", 1, "29501010101234")
        device.type("etName", 1, "Salma Fathy")
        // The number is typed in local form while the server files the pass under the
        // international form; the screen check below looks for the digits both forms share.
        device.type("etVisitor", 1, "01223334445")
        device.open("tvSubjectsMenu")
        device.open("sister")
        device.open("ivFrontIdImg")
        // Taps allow on the prompt shown after the ID image is tapped, before both photos are
        // picked.
        device.open("allow")
        device.pickPhoto("ivFrontIdImg")
        device.pickPhoto("ivBackIdImg")
        device.open("btAdd")
        device.await { device.top() is ResidentialInviteFamilyActivity && device.screen().contains("1223334445") }

        // Exactly one family pass must exist for her: a clone of unit pass 1002 with the chosen
        // relationship and an uploaded back ID.
        val member = passesOfSalma("family").single()
        assertEquals(1002L, member.get("cloned_parent_id").asLong)
        assertEquals("sister", member.get("cloned_relationship").asString)
        assertTrue(member.toString(), member.getAsJsonObject("_documents").get("back_id").asString.contains("/residential/clone/"))
        // The unit then has 3 clones left, the count the screen shows; deleting her raises the
        // keys left to 4.
        assertEquals(3, BackendServer.pass(1002).get("clone_count").asInt)
        device.await { device.screen().contains("3 family invitations left") }
        assertTrue(device.screen().contains("3 family invitations left"))

        device.open("btDelete")
        device.await { device.screen().contains("You have 4 access key(s) left") && !device.screen().contains("1223334445") }
        // The pass stays on the server with state cancelled rather than being removed.
        assertEquals("cancelled", BackendServer.pass(member.get("id").asLong).get("_state").asString)
        assertTrue(!device.screen().contains("1223334445"))
    }

    @Test
    fun anOwnerAsksToRentHisUnitOut() {
        openUnit("Unit B-12")
        device.open("btRentalRequest")
        device.open("Request")
        // The request must be pending on unit pass 1002 while the screen shows it under review.
        device.await { BackendServer.pass(1002).get("rent_status").asString == "pending" && device.screen().contains("Under Review..") }
        assertEquals("pending", BackendServer.pass(1002).get("rent_status").asString)
        assertTrue(device.screen().contains("Under Review.."))
    }

    @Test
    fun aUnitClearedForRentalIsRentedToTwoTenants() {
        openUnit("Unit C-03")
        device.open("btRentalRequest")
        device.open("btStatuesRental")
        device.type("etNumOfGuests", 1, "2")
        // Settles after the count of 2 so the screen can react to it before the two names go into
        // the first and second name fields.
        device.settle()
        device.type("etNameOfGuests", 1, "Salma Fathy")
        device.type("etNameOfGuests", 2, "Omar Fathy")
        device.open("ivFrontIdImg")
        device.open("allow")
        device.pickPhoto("ivFrontIdImg")
        device.pickPhoto("ivBackIdImg")
        // Each date dialog is accepted as opened with OK.
        device.open("btStartDate")
        device.open("OK")
        device.open("btEndDate")
        device.open("OK")
        device.type("etVisitor", 1, "01223334445")
        device.open("btNext")
        device.await { device.top() is PassDetailsActivity }

        // The rental must be one pending pass for her at the unit's address. Its multiplier must
        // be 2 for the two guests, with their names kept in the order typed.
        val rental = passesOfSalma("rental").single()
        assertEquals(listOf("Building C, Unit 3", "pending"), listOf("place_address", "_state").map { rental.get(it).asString })
        assertEquals(2, rental.get("multiplier").asInt)
        assertEquals("[\"Salma Fathy\",\"Omar Fathy\"]", rental.getAsJsonObject("_documents").get("names").toString())
    }
}
