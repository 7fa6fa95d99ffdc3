package com.eldelio.passapp.fragments

import android.Manifest
import android.graphics.Bitmap
import android.widget.ImageView
import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.AddIdentity
import com.eldelio.passapp.await
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.testing.ServerRule
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J17: identity documents, from Home's identities shortcut, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class IdentitiesJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(null, null)

    @Test
    fun addAPassportWithTheCameraThenDeleteIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        server.signIn("+201001234567")
        device.launch(); device.pass(1500)
        device.tap("identities_iv", 1); device.settle()
        assertEquals(listOf("National ID"), shownIdentities())

        device.tap("addIV", 1); device.settle()
        device.tap("Passport", 1); device.settle()
        assertTrue(device.top() is AddIdentity)
        device.tap("Take Photo", 1)
        takePhoto()
        device.tap("action_btn", 1)
        takePhoto()
        assertEquals(listOf(1L, 4L), serverIdentities())
        device.tap("action_btn", 1); device.settle()
        assertEquals(listOf("National ID", "Passport"), shownIdentities())

        device.tap("Passport", 1); device.settle()
        device.tap("deleteBT", 1); device.settle()
        device.tap("Yes", 1); device.settle()
        assertEquals(listOf(1L), serverIdentities())
        assertEquals(listOf("National ID"), shownIdentities())
    }

    @Test
    fun aDocumentShowsItsPictures() {
        server.signIn("+201001234567")
        device.launch(); device.pass(1500)
        device.tap("identities_iv", 1); device.settle()
        device.tap("National ID", 1); device.settle()
        val details = device.fragment<IdentityDetailsDialogFragment>().requireView()
        val sides = listOf(R.id.frontImageIV, R.id.backImageIV).map { details.findViewById<ImageView>(it) }
        device.await { sides.all { it.drawable != null } }
        assertTrue(sides.all { it.drawable != null })
    }

    private fun shownIdentities() = device.fragment<IdentitiesListFragment>().requireView().texts(R.id.idNameTV)

    private fun serverIdentities() = BackendServer.records("identities", "+201001234567").map { it.asJsonObject["_type"].asLong }.sorted()

    /** The camera app the app asked for (through CustomCameraActivity): the user takes a photo there. */
    private fun takePhoto() {
        val photo = File.createTempFile("photo", ".jpg")
        FileOutputStream(photo).use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        device.settle()
        device.pick(photo.path)
        device.settle()
    }
}
