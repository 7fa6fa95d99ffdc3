package com.eldelio.passapp.presenter

import com.eldelio.passapp.data.gson.GsonFactory
import com.eldelio.passapp.data.model.Pass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quota a share of a pass counts against: the clone or the invitation allowance, limited or not. */
@RunWith(RobolectricTestRunner::class)
class ShareQuotaTest {

    private fun pass(types: String) = GsonFactory.getGsonInstance().fromJson("""{"id":1,"passable_type":"Membership",
        "is_new_cloud":false,$types}""", Pass::class.java)

    @Test
    fun aShareCountsAgainstTheQuotaOfTheKeyTypeChosen() {
        val presenter = CloneInvitePresenter(null, pass(""""clone_type":"limited","clone_count":3,"invitation_type":"unlimited""""), 0)
        presenter.setQuotaAndType()
        assertEquals(3 to "limited", presenter.quota to presenter.quotaType)
        presenter.updateMode(1)
        assertEquals("the quota follows only when asked", 3 to "limited", presenter.quota to presenter.quotaType)
        presenter.setQuotaAndType()
        assertEquals(1000000 to "unlimited", presenter.quota to presenter.quotaType)

        // Without a type (invitation-only passes open in mode 3) the count is taken as a limit.
        val untyped = CloneInvitePresenter(null, pass(""""invitation_count":4"""), 3)
        untyped.setQuotaAndType()
        assertEquals(4 to "limited", untyped.quota to untyped.quotaType)
    }
}
