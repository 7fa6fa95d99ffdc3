/*
 * Reads QR codes back from the screen with ZXing to check what Home draws: the ID code behind
 * passIdBT, and the code in a pass's barcode dialog, which is drawn again with a new time. decode
 * turns a bitmap into the bytes behind the code's Base64 text. A pass code's bytes are its server
 * serial, a 4-byte time, then 32 more bytes that must stay the same across a renewal.
 */
package com.eldelio.passapp.fragments

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import ch.halcyon.squareprogressbar.SquareProgressBar
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.start
import com.eldelio.passapp.open
import com.eldelio.passapp.await
import com.eldelio.passapp.testing.ServerRule
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.ByteBuffer

/** The home card shows my signed ID QR; a pass's dynamic QR is renewed every 10 seconds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PassQrJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(null, null)

    private fun decode(bitmap: Bitmap): ByteArray {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        // PURE_BARCODE tells ZXing the image holds only the code. The decoded text is Base64,
        // turned back into raw bytes here.
        return Base64.decode(QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text, Base64.DEFAULT)
    }

    @Test
    fun myIdQrCarriesMyHashIdAndAPassQrIsRenewed() {
        server.signIn("+201001234567")
        // Blocks until the server call completes, before Home starts.
        IOObservables.getAPI().setIdentityShareAccepted(1001).toBlocking().lastOrDefault(null)
        device.start(HomeActivity::class.java)

        // Home stored the hash id from profile/hash_id: the first look shows the QR.
        fun qr() = ((device.top() as HomeActivity).findViewById<SquareProgressBar>(R.id.sProgressBar).getChildAt(0) as ImageView).drawable
        device.open("passIdBT")
        device.await { qr() != null }
        // ISO-8859-1 maps each byte to one char, so the binary time bytes leave the prefix and
        // suffix checks intact.
        val idQr = String(decode((qr() as BitmapDrawable).bitmap), Charsets.ISO_8859_1)
        assertTrue(idQr, idQr.startsWith(" passid:") && idQr.endsWith(":u7f3a9c21d4"))

        device.open("access_pass_iv")
        device.open("Nile Gym Gold")
        device.open("showQrBT")
        fun dialog() = (device.top() as FragmentActivity).supportFragmentManager.findFragmentByTag("barcode_fragment")!!.requireView()
        fun serial() = Base64.decode(dialog().findViewById<TextView>(R.id.text_view_serial_for_type_message).text.toString(), Base64.DEFAULT)
        val first = serial()
        // A big-endian int from the 4 bytes starting 36 from the end: for a 60-byte code, bytes 24
        // to 27.
        fun time(b: ByteArray) = ByteBuffer.wrap(b, b.size - 36, 4).int
        // Re-reads the serial text until its time is at least 10 past the first read; 30 is passed
        // to await because the wait must span a renewal.
        device.await(30) { time(serial()) - time(first) >= 10 }
        val renewed = serial()
        // The code drawn is that of the refresh.
        assertArrayEquals(renewed, decode((dialog().findViewById<ImageView>(R.id.image_view_bar_code).drawable as BitmapDrawable).bitmap))
        // The pass's serial, then the 4-byte time of issue, then its signature: only the time moves on.
        val serial = Base64.decode(BackendServer.pass(1001).get("serial").asString, Base64.DEFAULT)
        // The code must begin with the pass's serial as the server stores it.
        assertArrayEquals(serial, first.copyOfRange(0, serial.size))
        // Everything after the serial and its time field is compared, so only the time bytes may
        // differ between the two codes.
        assertArrayEquals(first.copyOfRange(serial.size + 4, first.size), renewed.copyOfRange(serial.size + 4, renewed.size))
        assertTrue("${time(first)} -> ${time(renewed)}", time(renewed) - time(first) >= 10)
    }
}
