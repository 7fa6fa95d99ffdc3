package com.eldelio.passapp.activity

import android.content.Intent
import backend.BackendServer
import com.eldelio.passapp.await
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.expect
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.start
import com.eldelio.passapp.testing.ServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A pending pass is answered from its notification at the server endpoint of its kind (invitation or not, cloud). */
@RunWith(RobolectricTestRunner::class)
class PendingPassActionsTest {
    @get:Rule val server = ServerRule()
    private val device = Device(null, null)

    /** What a tap on a pass notification's button starts (FBM builds the same intent around the pass it loaded). */
    private fun answer(action: String, passId: Long, newCloud: Boolean) {
        val api = IOObservables.getAPI()
        val pass = (if (newCloud) api.getPassNewCloud(passId, "no-cache") else api.getPass(passId, "no-cache")).toBlocking().first()
        val app = RuntimeEnvironment.getApplication()
        app.startActivity(Intent(app, PushNotificationsActivity::class.java).setAction(action).putExtra("extras.pass", pass)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        device.settle()
    }

    @Test
    fun eachPendingPassIsAnsweredAtTheEndpointOfItsKind() {
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        answer("action.accept_pass", 1007, true) // an invitation, new cloud
        device.await { ShadowToast.showedToast("Pass accepted") }
        assertTrue(ShadowToast.showedToast("Pass accepted"))
        answer("action.reject_pass", 1008, false) // a pass shared without an invitation
        device.await { ShadowToast.showedToast("Pass rejected") }
        assertTrue(ShadowToast.showedToast("Pass rejected"))
        server.signIn("+201112223334")
        answer("action.reject_pass", 1102, false) // an invitation, old cloud

        device.expect(listOf("active", "rejected", "rejected")) { listOf(1007L, 1008L, 1102L).map { BackendServer.pass(it).get("_state").asString } }
        device.await { device.top() !is PushNotificationsActivity }
        assertTrue(device.top() !is PushNotificationsActivity)
    }
}
