/*
 * Checks which screen PassesPresenter.openPass starts for a pass parsed from JSON, by reading the
 * intent Robolectric records on a bare activity. The open helper builds a pass with the given kind
 * and serial type, adds a custom design object only when asked, opens it, and returns the started
 * intent, or null when nothing was started. The test expects a designed Invitation or Membership
 * to get its own screen, and an undesigned pass to reach the details screen in a mode chosen by
 * its serial type.
 */
package com.eldelio.passapp.presenter

import android.app.Activity
import android.content.Intent
import com.eldelio.passapp.activity.EventActivity
import com.eldelio.passapp.activity.MembershipFrontActivity
import com.eldelio.passapp.activity.PassDetailsActivity
import com.eldelio.passapp.data.gson.GsonFactory
import com.eldelio.passapp.data.model.Pass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screen a tapped pass opens: its kind (passable type with a custom design) or else its serial type. */
@RunWith(RobolectricTestRunner::class)
class OpenPassByKindTest {

    /**
     * A plain Activity, set up through its lifecycle, is the context openPass starts screens from;
     * its shadow records each intent started.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun open(kind: String, serialType: String, designed: Boolean): Intent? {
        // The fragment begins with a comma so it splices in after updated_at in the JSON below;
        // the empty string leaves the pass with no custom design.
        val design = if (designed) ""","custom_design":{"front_text_color":"FFFFFF"}""" else ""
        val pass = GsonFactory.getGsonInstance().fromJson("""{"id":7,"passable_type":"$kind",
            "passable_attributes":{"passable_type":"$kind"},"serial_type":"$serialType","is_new_cloud":false,
            "starts_at":0,"ends_at":0,"created_at":0,"updated_at":0$design}""", Pass::class.java)
        PassesPresenter().openPass(activity, null, pass)
        // nextStartedActivity takes the oldest recorded intent off the queue, so each call sees
        // only what its own openPass started, or null when nothing was started.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aDesignedInvitationOrMembershipHasItsOwnScreenOtherPassesOpenDetailsBySerialType() {
        assertEquals(EventActivity::class.java.name, open("Invitation", "qr_code", true)!!.component!!.className)
        assertEquals(MembershipFrontActivity::class.java.name, open("Membership", "qr_code", true)!!.component!!.className)
        // A Ticket with a custom design still starts no screen, so the design alone does not
        // choose one.
        assertNull(open("Ticket", "qr_code", true))

        // Every one of these three code types leads an undesigned Invitation to the details screen
        // in MODE_ELSE, carrying the pass with id 7.
        for (codeType in listOf("qr_code", "dynamic_qr_code", "ean_13")) {
            val details = open("Invitation", codeType, false)!!
            assertEquals(PassDetailsActivity::class.java.name, details.component!!.className)
            assertEquals(PassDetailsActivity.MODE_ELSE, details.getIntExtra("extras.mode", -1))
            assertEquals(7L, details.getParcelableExtra<Pass>("extras.pass")!!.id)
        }
        // A "message" Ticket opens details in MODE_PAPER, while an "nfc" one starts no screen at
        // all.
        assertEquals(PassDetailsActivity.MODE_PAPER, open("Ticket", "message", false)!!.getIntExtra("extras.mode", -1))
        assertNull(open("Ticket", "nfc", false))
    }
}
