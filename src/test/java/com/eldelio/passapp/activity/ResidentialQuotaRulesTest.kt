/*
 * Checks the quota rules of the residential screens without walking the app. Each case parses a
 * unit pass from JSON, starts the screen directly with it, and clicks its views. With a
 * clone_count of 0 the family add is refused, and with 1 it opens the add screen. A limited
 * visitor quota is shown as a count. The chosen duration starts at the first one listed and
 * follows the tapped row. A unit without durations picks none and hides the access-type section.
 */
package com.eldelio.passapp.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.R
import com.eldelio.passapp.data.gson.GsonFactory
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The family and visitor quotas and the visitor durations of a unit, as the residential invitation screens apply them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ResidentialQuotaRulesTest {
    @get:Rule val server = ServerRule()

    /**
     * The fixed members make a residential owner unit with id 1002; the caller's members follow
     * after a comma, so each call passes at least one.
     */
    private fun unit(fields: String): Pass = GsonFactory.getGsonInstance().fromJson("""{"id":1002,"passable_type":"Membership",
        "is_new_cloud":true,"flag":"owner","admin":{"id":11,"name":"Palm Hills Residence","business_category":"Residential"},
        $fields}""", Pass::class.java)

    /**
     * Starts the screen with the pass and its id as extras; setup() takes it through create, start
     * and resume, and idling the main looper runs the work it posted.
     */
    private fun <T : Activity> open(type: Class<T>, pass: Pass): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("extras.pass", pass).putExtra("extras.pass_id", pass.id)
        return Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aFamilyMemberIsAddedOnlyWhileTheUnitHasKeysLeft() {
        server.signIn("+201001234567")
        val full = open(ResidentialInviteFamilyActivity::class.java, unit(""""clone_type":"limited","clone_count":0"""))
        full.findViewById<View>(R.id.btAddFamily).performClick()
        assertEquals("You don't have any invitations available", ShadowToast.getTextOfLatestToast())
        // The refusal starts no other screen.
        assertNull(shadowOf(full).nextStartedActivity)

        val left = open(ResidentialInviteFamilyActivity::class.java, unit(""""clone_type":"limited","clone_count":1"""))
        left.findViewById<View>(R.id.btAddFamily).performClick()
        // With one clone left, the tap starts AddFamilyMembersActivity.
        assertEquals(AddFamilyMembersActivity::class.java.name, shadowOf(left).nextStartedActivity.component!!.className)
    }

    @Test
    fun aVisitorIsInvitedAgainstTheQuotaForTheUnitsFirstDurationUnlessAnotherIsPicked() {
        val invite = open(ResidentialInviteActivity::class.java,
            unit(""""invitation_type":"limited","invitation_count":3,"invation_durations":[{"id":7,"name":"One day"},{"id":9,"name":"One week"}]"""))
        assertEquals("3 invitations left", invite.findViewById<TextView>(R.id.tvGid).text.toString())
        // Without a choice, the presenter holds the first duration's id, 7; tapping the button in
        // the second row switches it to 9.
        assertEquals(7, invite.presenter.invitationDuration)
        invite.findViewById<RecyclerView>(R.id.rvDurations).getChildAt(1).findViewById<View>(R.id.btDurationAccess).performClick()
        assertEquals(9, invite.presenter.invitationDuration)

        val none = open(ResidentialInviteActivity::class.java, unit(""""invitation_type":"unlimited","invation_durations":[]"""))
        // With unlimited invitations and no durations, the presenter holds no duration and the
        // access-type section is gone.
        assertNull(none.presenter.invitationDuration)
        assertEquals(View.GONE, none.findViewById<View>(R.id.laAccessType).visibility)
    }
}
