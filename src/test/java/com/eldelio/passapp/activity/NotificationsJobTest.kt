/*
 * Drives the app on Robolectric through three notification flows against the backend that
 * ServerRule provides. In the first, a pass transferred to the recipient arrives as a push.
 * Accepting it from the notification makes it active, and both the passes list and the
 * notifications list then show it. In the second, the listed transfer opens the pass's details
 * before anyone accepts it. In the third, a payment request is confirmed from the list, and the
 * user's balance falls. In each test the user signs in before HomeActivity starts, and the shared
 * Device drives every screen.
 */
package com.eldelio.passapp.activity

import android.app.NotificationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.eldelio.passapp.data.api.body.BillBody
import com.eldelio.passapp.data.api.body.TransferPassBody
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.firebase.FBM
import com.eldelio.passapp.firebase.deliver
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.start
import com.eldelio.passapp.open
import com.eldelio.passapp.await
import com.eldelio.passapp.testing.ServerRule
import com.google.gson.JsonParser
import java.io.OutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A pass sent to me arrives as a push with Accept; accepting it there makes it mine; the list shows the news, opens the pass, confirms payments. */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {
    /**
     * The rule gives each test its backend; signIn on it chooses the user that the following API
     * calls and screens act as, so it must come before them.
     */
    @get:Rule val server = ServerRule()
    private val device = Device(PrintStream(OutputStream.nullOutputStream()), null) // follows each screen, as the start does

    @Test
    fun aTransferredPassIsAcceptedFromItsPushAndListed() {
        aPassFromMonaThenHomeAsKarim()

        // single() fails the test unless exactly one push was queued for the recipient's number;
        // its locals entry holds a JSON string, so it is parsed again to read pass_id.
        val push = BackendServer.takePushes("+201112223334").single()
        val passId = JsonParser.parseString(push["locals"]).asJsonObject.get("pass_id").asLong
        // Hands the push to FBM as if the messaging service had delivered it; the notification is
        // then looked up under the pass id, so the test relies on it being posted with that id.
        deliver(FBM::class.java, push, device)
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val shown = notifications.getNotification(passId.toInt())
        // android.title is the extras key of a notification's title; the actions must come in this
        // order because the next step fires index 0 as Accept.
        assertEquals("Pass transferred", shown.extras.getString("android.title"))
        assertEquals(listOf("Accept", "Dismiss"), shown.actions.map { it.title.toString() })

        // Fires the Accept button's pending intent as a tap would; the server must then hold the
        // pass in the active state.
        shown.actions[0].actionIntent.send()
        device.await { ShadowToast.showedToast("Pass accepted") }
        assertTrue(ShadowToast.showedToast("Pass accepted"))
        assertEquals("active", BackendServer.pass(passId).get("_state").asString)

        device.open("access_pass_iv") // my passes now hold it
        device.await { device.screen().contains("Cairo Jazz Night") }
        // Back to Home, from which the notifications entry is opened.
        device.back()
        device.open("notificationIV")
        device.await { device.screen().contains("Mona Adel sent you") }
        val shownList = device.screen()
        // The screen text is the failure message, so a miss shows what the list held.
        assertTrue(shownList, device.top() is NotificationsActivity && shownList.contains("Mona Adel sent you"))

        touch("Mona Adel sent you Cairo Jazz Night")
        device.await { device.top() is PassDetailsActivity }
        // extras.pass_id is read with a default of 0, so the check fails unless the details screen
        // was started with the pushed pass's id.
        assertEquals(passId, device.top()!!.intent.getLongExtra("extras.pass_id", 0))
        val details = device.screen()
        assertTrue(details, details.contains("Cairo Arena")) // the pass's place heads its details
    }

    /** A finger's tap on the shown text (the notification list reads touches, not clicks): the device's part. */
    /** Mona transfers a seat of Cairo Jazz Night to Karim, who then opens the app. */
    private fun aPassFromMonaThenHomeAsKarim() {
        // The sender signs in first because the transfer is made as that user.
        server.signIn("+201001234567")
        // Pass 1004 goes to the recipient's number with a count of 1; lastOrDefault(null) blocks
        // until the call completes and does not fail if it emits nothing.
        IOObservables.getAPI().transferPass(1004, TransferPassBody(mapOf("+201112223334" to 1))).toBlocking().lastOrDefault(null)
        // The recipient signs in before Home starts, so the app opens as that user with the push
        // already queued.
        server.signIn("+201112223334")
        device.start(HomeActivity::class.java)
    }

    private fun touch(text: String) {
        // Searches depth-first from the given view, children in order; the first TextView whose
        // whole text equals text is returned, else null, so the !! below fails the test when the
        // text is not on screen.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val root = device.top()!!.window.decorView
        val view = find(root)!!
        // Taps the view's centre in window coordinates: a view at (0, 300), 400 wide and 100 high,
        // is touched at (200, 350).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Down and up share one timestamp and one point, a tap with no movement; both go to the
        // decor view, which passes them down the hierarchy as real touches.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        device.settle()
    }

    @Test
    fun aPassSentToMeOpensFromTheListBeforeThePhoneHoldsIt() {
        // Same setup as the first test, but the push is neither delivered nor accepted before the
        // list entry is tapped.
        aPassFromMonaThenHomeAsKarim()
        device.open("notificationIV")
        device.await { device.screen().contains("Mona Adel sent you") }

        touch("Mona Adel sent you Cairo Jazz Night") // not yet in the phone's passes: it is fetched
        device.await { device.top() is PassDetailsActivity && device.screen().contains("Cairo Arena") }
        assertTrue(device.screen(), device.top() is PassDetailsActivity && device.screen().contains("Cairo Arena"))
    }

    @Test
    fun aPaymentRequestIsConfirmedFromTheNotificationList() {
        server.signIn("+201001234567")
        // The payment request is sent as the signed-in user; first() blocks until the call
        // answers, and its amount of 25 is what the list line must show.
        IOObservables.getAPI().billNotify(BillBody("10:1:INV-2291", 25, 10L)).toBlocking().first()
        device.start(HomeActivity::class.java)
        device.open("notificationIV")
        device.await { device.top() is NotificationsActivity && device.screen().contains("confirm a payment of 25") }

        device.open("acceptBT")
        // Confirming the request of 25 must leave this user's balance at 475.0 on the server; the
        // 0.001 delta absorbs floating-point error.
        device.await { BackendServer.balanceOf("+201001234567") == 475.0 }
        assertEquals(475.0, BackendServer.balanceOf("+201001234567"), 0.001)
        // The request stays listed after it is confirmed.
        assertTrue(device.screen().contains("confirm a payment of 25"))
    }
}
