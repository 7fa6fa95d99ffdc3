/*
 * Tests FBM, which turns the server's push messages into notifications, and FBI, which registers
 * the device's push token with the server. A push is a map: its "locals" entry holds JSON that the
 * app's Gson reads into PushNotificationMessage, and its "message" entry is the body text. Text
 * pushes share notification id 0. Pass pushes load the pass from the test server, use the pass id
 * as the notification id, and add the pass to the cache or drop it from there. A logout push
 * clears the stored access token, then either moves the open app to the verification screen or
 * posts a notification.
 */
package com.eldelio.passapp.firebase

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.iid.FirebaseInstanceId
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.activity.NotificationsActivity
import com.eldelio.passapp.activity.PassDetailsActivity
import com.eldelio.passapp.activity.SplashActivity
import com.eldelio.passapp.activity.VerificationActivity
import com.eldelio.passapp.await
import com.eldelio.passapp.data.gson.GsonFactory
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.data.model.PushNotificationMessage
import com.eldelio.passapp.data.model.enums.PushNotificationMessageType.*
import backend.BackendServer
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.start
import com.eldelio.passapp.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How FBM reads the server's push messages and what each kind does without a pass to load. */
@RunWith(RobolectricTestRunner::class)
class FBMTest {
    @get:Rule val server = ServerRule()
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Builds a push with a type, actor id 2 and no pass id, so even a pass kind has nothing to
     * load.
     */
    private fun push(type: String, message: String) = mapOf("locals" to """{"type":"$type","actor_id":2}""", "message" to message)

    @Test
    fun everyServerTypeNameMapsToItsKindAndUnknownOnesToAPlainNotification() {
        fun read(locals: String) = GsonFactory.getGsonInstance().fromJson(locals, PushNotificationMessage::class.java)
        // The mixed-case "PASS.Transferred" still maps to TRANSFERRED, and "pass.archived" falls
        // to the plain NOTIFICATION kind.
        val names = mapOf("pass.created" to CREATED, "PASS.Transferred" to TRANSFERRED, "pass.revoked_clone" to REVOKED_CLONE,
            "pass.transferred.children_passes" to TRANSFERED_CHILDREN_PASS, "pass.invitation" to INVITATION,
            "pass.disabled_invitation" to DISABLED_INVITATION, "credit.deposit" to CREDIT_DEPOSIT,
            "pass_id.request.accepted" to PASS_ID_ACCEPTED, "terminate.session" to LOGOUT, "checkin.created" to CHECKED_IN,
            "pass.expired" to EXPIRED, "pass.archived" to NOTIFICATION)
        names.forEach { (name, kind) -> assertEquals(name, kind, read("""{"type":"$name"}""").type) }
        val message = read("""{"type":"pass.cloned","pass_id":1101,"actor_id":1}""")
        assertEquals(1101L, message.passId)
        // With no is_new field, isNewCloud reads false; the next line shows that true sets it.
        assertFalse(message.isNewCloud)
        assertTrue(read("""{"type":"pass.cloned","is_new":true}""").isNewCloud)
    }

    @Test
    fun aTextPushIsShownAndOpensTheNotificationList() {
        deliver(FBM::class.java, push("credit.deposit", "50 EGP were added"), null)
        // The title comes from the kind, not from the body text of the push.
        assertEquals("Credit deposited", notifications.getNotification(0).extras.getString("android.title"))
        deliver(FBM::class.java, push("survey.sent", "Tell us how we did"), null)
        // This push has no locals, and the checks below still find the survey text in slot 0, so
        // it posts nothing.
        deliver(FBM::class.java, mapOf("message" to "no locals"), null)

        // Every text push takes the one slot, id 0.
        assertEquals(1, notifications.size())
        val shown = notifications.getNotification(0)
        assertEquals("PassApp", shown.extras.getString("android.title"))
        assertEquals("Tell us how we did", shown.extras.getCharSequence("android.text").toString())
        // Tapping a text notification opens NotificationsActivity.
        assertEquals(NotificationsActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        // Pass and text pushes share the silent, high-importance "PassActions" channel, made on first use.
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(shown.channelId)
        assertEquals(listOf("PassActions", NotificationManager.IMPORTANCE_HIGH, null), listOf(channel.id, channel.importance, channel.sound))
    }

    @Test
    fun aPassPushLoadsThePassThenKeepsOrDropsItInTheCacheByItsKind() {
        server.signIn("+201001234567")
        val device = Device(null, null)
        device.start(HomeActivity::class.java)
        val cache = FBM().cacheManager // the app's pass cache, as the graph injects it into FBM
        fun cached() = cache.findPassById(1009)
        assertNull(cached())

        deliver(FBM::class.java, mapOf("locals" to """{"type":"pass.created","pass_id":1009,"actor_id":10}""", "message" to "Your pass is ready"), device)
        device.await { cached() != null }
        // The notification id is the pass id, 1009, so each pass gets its own slot, apart from the
        // text pushes' slot 0.
        val shown = notifications.getNotification(1009)
        assertEquals("New pass", shown.extras.getString("android.title"))
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(PassDetailsActivity::class.java.name, opens.component!!.className)
        // The tap intent carries the pass loaded from the server as a Parcelable under
        // "extras.pass".
        assertEquals(1009L, opens.getParcelableExtra<Pass>("extras.pass")!!.id)

        // A pass taken back (here: sharing disabled) leaves the cache; the notification of the pass is replaced.
        deliver(FBM::class.java, mapOf("locals" to """{"type":"pass.disabled_clone","pass_id":1009,"actor_id":1}""", "message" to "Sharing stopped"), device)
        device.await { cached() == null }
        assertNull(cached())
        // The second push reuses id 1009, so its title replaces the first one in the same slot.
        assertEquals("Sharing disabled", notifications.getNotification(1009).extras.getString("android.title"))
    }

    @Test
    fun aLogoutPushEndsTheSessionOnScreenOrWithANotification() {
        server.signIn("+201001234567")
        val prefs = app.getSharedPreferences("passapp_prefs", Context.MODE_PRIVATE)
        assertTrue(prefs.contains("access_token"))
        deliver(FBM::class.java, push("terminate.session", "Signed in elsewhere"), null)
        // With no device passed, the token is still cleared as the push is delivered.
        assertNull(prefs.getString("access_token", null))
        val shown = notifications.getNotification(0)
        assertEquals("Session expired", shown.extras.getString("android.title"))
        // With no screen open, the end of the session is announced by a notification at id 0 that
        // opens SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        // Signing in again restores a token, so the second half starts from an active session with
        // Home on screen.
        server.signIn("+201001234567")
        val device = Device(null, null)
        device.start(HomeActivity::class.java)
        deliver(FBM::class.java, push("terminate.session", "Signed in elsewhere"), device)
        // With the app on screen, the same push moves it to VerificationActivity instead of
        // posting a notification.
        device.await { device.top() is VerificationActivity }
        assertTrue(device.top() is VerificationActivity)
        assertNull(prefs.getString("access_token", null))
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheServerByFBI() {
        server.signIn("+201001234567")
        // Google's service hands the device its token: firebase-iid keeps it in its store ("com.google.android.gms.appid"
        // preferences), which the library opens once per process; this reaches the one it opened.
        FirebaseInstanceId.getInstance()
        // Both fields are private and are read by reflection; the getInstance call just before
        // makes the library open its store, so the static field is set when read here.
        val store = FirebaseInstanceId::class.java.getDeclaredField("zzb").apply { isAccessible = true }.get(null)
        (store.javaClass.getDeclaredField("zza").apply { isAccessible = true }.get(store) as SharedPreferences).edit().putString(
            "|T|" + app.getString(com.eldelio.passapp.R.string.gcm_defaultSenderId) + "|*",
            """{"token":"device-token-77","appVersion":"0","timestamp":${System.currentTimeMillis()}}""").commit()
        // FBI gets an empty map, so the token it registers can only come from the store written
        // above; the user's server record then holds it as "_device_token".
        deliver(FBI::class.java, emptyMap(), null)
        val user = BackendServer.records("users", "+201001234567").single().asJsonObject
        assertEquals("device-token-77", user.get("_device_token").asString)
    }
}
