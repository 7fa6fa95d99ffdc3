/*
 * Walks the identity documents screens end to end: adding a passport through the camera flow,
 * deleting it, re-adding one the server refuses, and opening a document's pictures and sharing
 * them. Results are checked on two sides. shownIdentities reads the list's name rows as displayed,
 * and serverIdentities reads the sorted _type values the server holds for the signed-in phone.
 * takePhoto plays the camera app's part by writing a small JPEG and handing its path to the
 * device's picker, with a settle on each side.
 */
package com.eldelio.passapp.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.widget.Button
import android.widget.ImageView
import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.AddIdentity
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.await
import com.eldelio.passapp.expect
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.open
import com.eldelio.passapp.start
import com.eldelio.passapp.testing.ServerRule
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.shadowMainLooper

/** Identity documents, from Home's identities shortcut, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class IdentitiesJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(null, null)

    @Test
    fun addAPassportWithTheCameraThenDeleteIt() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before Home starts, so the camera and file steps below run with these
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("identities_iv")
        // Before anything is added the list holds one document, the National ID, which the later
        // delete must leave in place.
        device.expect(listOf("National ID")) { shownIdentities() }

        device.open("addIV")
        device.open("Passport")
        device.await { device.top() is AddIdentity }
        assertTrue(device.top() is AddIdentity)
        device.tap("Take Photo", 1)
        // The first picture; action_btn then asks for the second one.
        takePhoto()
        device.tap("action_btn", 1)
        takePhoto()
        // Sorted _type values, so [1, 4] means the earlier document plus the new one, whatever the
        // creation order; 4 is also the type posted directly further down.
        device.expect(listOf(1L, 4L)) { serverIdentities() }
        device.open("action_btn")
        device.expect(listOf("National ID", "Passport")) { shownIdentities() }

        device.open("Passport")
        device.open("deleteBT")
        device.open("Yes")
        // The delete is checked on the server first, then in the list, which must drop back to the
        // single National ID.
        device.expect(listOf(1L)) { serverIdentities() }
        device.expect(listOf("National ID")) { shownIdentities() }

        // Meanwhile a Passport is added from another phone: the server refuses this one, which is not reported verified.
        fun photo(name: String) = MultipartBody.Part.createFormData(name, "p.jpg", byteArrayOf(1).toRequestBody())
        // Runs synchronously through execute(): type 4, a one-byte front image, no back image and
        // a one-byte avatar, so the server already holds this type when the app adds its own.
        IOObservables.getAPI().createIdentity("4".toRequestBody(), photo("user_identity.front_image"), null,
            photo("user_identity.profile_avatar")).execute()
        device.open("addIV")
        device.open("Passport")
        device.await { device.top() is AddIdentity }
        device.tap("Take Photo", 1)
        takePhoto()
        takePhoto() // the selfie: the camera opens by itself, as one was taken before
        // The refusal appears as a Try again message, and the action button then reads Take
        // Selfie.
        device.await { device.shows("Try again", 1) }
        assertEquals("Take Selfie", device.top()!!.findViewById<Button>(R.id.action_btn).text.toString())
    }

    @Test
    fun aDocumentShowsItsPictures() {
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("identities_iv")
        device.open("National ID")
        // The details dialog is found among the front activity's fragments, child fragments
        // included.
        val details = device.fragment<IdentityDetailsDialogFragment>().requireView()
        val sides = listOf(R.id.frontImageIV, R.id.backImageIV).map { details.findViewById<ImageView>(it) }
        // The pictures arrive after the dialog opens, so the test waits until both image views
        // have a drawable.
        device.await { sides.all { it.drawable != null } }
        assertTrue(sides.all { it.drawable != null })

        // Shared, the chooser gets both sides as whole images, the first time too. Tapped without the
        // device's steps, which would take the chooser away before it is read.
        val app = RuntimeEnvironment.getApplication()
        details.findViewById<Button>(R.id.shareBT).performClick()
        var chooser: Intent? = null
        var tries = 0
        // At most 1000 rounds, each giving 10 ms of looper time plus a 10 ms sleep. A round that
        // starts no activity keeps the last one seen, and the loop stops once it holds
        // ACTION_CHOOSER.
        while (chooser?.action != Intent.ACTION_CHOOSER && tries++ < 1000) {
            shadowMainLooper().idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
            chooser = shadowOf(app).nextStartedActivity ?: chooser
        }
        // The chooser wraps the share intent in EXTRA_INTENT. Its EXTRA_STREAM list must hold two
        // URIs, one for each side, and each must read back through the content resolver with at
        // least one byte.
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(2, shared.size)
        assertTrue(shared.all { uri -> app.contentResolver.openInputStream(uri)!!.use { it.readBytes().isNotEmpty() } })
    }

    /**
     * Only shown idNameTV views count, in layout order, since View.texts skips hidden branches.
     */
    private fun shownIdentities() = device.fragment<IdentitiesListFragment>().requireView().texts(R.id.idNameTV)

    /**
     * The _type of each identity record, sorted, so the comparison ignores creation order.
     */
    private fun serverIdentities() = BackendServer.records("identities", "+201001234567").map { it.asJsonObject["_type"].asLong }.sorted()

    /** The camera app the app asked for (through CustomCameraActivity): the user takes a photo there. */
    private fun takePhoto() {
        val photo = File.createTempFile("photo", ".jpg")
        // A 64x48 bitmap, compressed as JPEG at quality 90 into a temporary file.
        FileOutputStream(photo).use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The first settle lets the app's camera request be raised before pick answers it; the
        // second lets the app take in the picture.
        device.settle()
        device.pick(photo.path)
        device.settle()
    }
}
