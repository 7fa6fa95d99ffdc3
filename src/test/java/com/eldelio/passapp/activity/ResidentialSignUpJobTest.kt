/*
 * Walks an owner's sign-up from the store to the finish screen against the test backend. It then
 * reads the registration the server stored and checks its ids, text fields and three uploaded
 * images. pickPhoto is also used by other tests in the package. It taps a view, then answers each
 * activity the screen on top starts for a result with a new small JPEG file, until none is left.
 */
package com.eldelio.passapp.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.await
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.open
import com.eldelio.passapp.start
import com.eldelio.passapp.testing.ServerRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A unit owner signs up from the store: his unit, his details, both sides of his ID and a selfie. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked photos are shown, as a device decodes them
class ResidentialSignUpJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(null, null)

    @Test
    fun anOwnerSignsUpAndTheServerHoldsTheRegistration() {
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        device.open("store_cart")
        device.open("Sample Homes")
        device.open("la_for_owner")
        // Project, building and unit are each chosen by opening the level's picker and tapping the
        // choice, in this order.
        for ((level, choice) in listOf("Project" to "Palm Hills Residence", "Building" to "Building B", "Unit" to "B-12")) {
            device.open(level)
            device.open(choice)
        }
        device.open("btNext")

        device.await { device.top() is PersonalInfoActivity }
        assertTrue(device.top() is PersonalInfoActivity)
        device.type("etName", 1, "Mona Adel")
        device.type("etEmail", 1, "mona@example.com")
        device.type("etHomeAssress", 1, "12 Road 9, Maadi")
        device.open("btNext")

        device.type("etNationalId", 1, "29001011234567")
        device.open("ivFrontIdImg")
        device.open("allow")
        device.pickPhoto("ivFrontIdImg")
        device.pickPhoto("ivBackIdImg")
        device.open("btNext")

        // The selfie step: tapping btNext there asks for a photo, which pickPhoto answers.
        device.pickPhoto("btNext")
        device.open("Submit")
        device.await { device.top() is FinishRegisterActivity }
        assertTrue(device.top()!!.findViewById<TextView>(R.id.tvFinishTitle).text.contains("registration has been submitted"))

        val registration = BackendServer.records("registrations", "+201001234567").single().asJsonObject
        // The registration must carry project 1, unit 34 and user 1.
        assertEquals(listOf(1, 34, 1), listOf("project_id", "unit_id", "user_id").map { registration.get(it).asInt })
        assertEquals(listOf("Mona Adel", "mona@example.com", "29001011234567"),
            listOf("name", "email", "national_id").map { registration.get(it).asString })
        // All three images must be uploads under /residential/form-submit/, and none may end with
        // null.
        assertTrue(registration.toString(), listOf("front_id", "back_id", "image").map { registration.get(it).asString }
            .all { it.contains("/residential/form-submit/") && !it.endsWith("null") })

        device.open("btDone")
        device.await { device.top() is HomeActivity }
        assertTrue(device.top() is HomeActivity)
    }
}

/**
 * Taps [view], then plays the device's part of picking a photo: each system screen the app opens for it (the image
 * chooser or the camera, then the crop screen) answers with a fresh photo.
 */
internal fun Device.pickPhoto(view: String) {
    tap(view, 1)
    // The activity is taken once after the tap, and every result goes back to it, including those
    // for screens it opens after an earlier result.
    val activity = top()!!
    while (true) {
        // Each call takes the next pending request off Robolectric's queue, so the loop ends when
        // nothing is left unanswered; a crop screen asked for after the chooser's answer is
        // answered on the next pass.
        val asked = shadowOf(activity).nextStartedActivityForResult ?: break
        // nanoTime keeps each file name new, so no answer reuses an earlier photo.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo-${System.nanoTime()}.jpg")
        // An 8-by-8 bitmap is compressed to JPEG at quality 90 as the photo's content.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result is sent for the same intent, with RESULT_OK and the file's Uri as data.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }
    settle()
}
