// Stand-in for com.github.dhaval2404:imagepicker (served by JitPack only, not reachable here).
// start { resultCode, data -> } launches the system camera, or the system chooser offering the
// gallery and the camera, through the activity's ActivityResultRegistry; with crop() the picked
// image then goes through the system crop screen (com.android.camera.action.CROP). The image a
// step returns (as a Uri, or as the "data" bitmap a camera returns) is kept as a local JPEG file.
// The handler gets RESULT_OK and an Intent whose data is that file's file:// Uri, the result code
// of a cancelled step, or RESULT_ERROR with a message for getError.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import java.io.IOException

class ImagePicker {

    companion object {
        const val RESULT_ERROR = 64
        private const val EXTRA_ERROR = "extra.error"
        private var requests = 0

        fun with(activity: ComponentActivity): Builder = Builder(activity)

        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown error"
    }

    class Builder(private val activity: ComponentActivity) {
        private var crop = false
        private var cameraOnly = false

        fun crop(): Builder = apply { crop = true }

        fun cameraOnly(): Builder = apply { cameraOnly = true }

        fun start(completionHandler: (resultCode: Int, data: Intent?) -> Unit) {
            val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val intent = if (cameraOnly) camera else Intent.createChooser(
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), null
            ).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
            launch(intent, completionHandler) { picked ->
                if (crop) crop(picked, completionHandler)
                else completionHandler(Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            }
        }

        private fun crop(source: File, completionHandler: (Int, Intent?) -> Unit) {
            val intent = Intent("com.android.camera.action.CROP")
                .setDataAndType(Uri.fromFile(source), "image/*")
                .putExtra("crop", "true")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            launch(intent, completionHandler) {
                completionHandler(Activity.RESULT_OK, Intent().setData(Uri.fromFile(it)))
            }
        }

        /**
         * Starts [intent] through a registry entry that is dropped when its result arrives. On
         * RESULT_OK, [onImage] gets the returned image as a local file.
         */
        private fun launch(intent: Intent, completionHandler: (Int, Intent?) -> Unit, onImage: (File) -> Unit) {
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = activity.activityResultRegistry.register(
                "imagepicker_" + requests++, ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher.unregister()
                if (result.resultCode != Activity.RESULT_OK) {
                    completionHandler(result.resultCode, result.data)
                    return@register
                }
                val file = try {
                    save(result.data)
                } catch (e: IOException) {
                    return@register completionHandler(RESULT_ERROR, Intent().putExtra(EXTRA_ERROR, e.toString()))
                }
                onImage(file)
            }
            launcher.launch(intent)
        }

        private fun save(data: Intent?): File {
            val file = File(activity.cacheDir, "imagepicker").apply { mkdirs() }
                .let { File(it, "IMG_" + System.nanoTime() + ".jpg") }
            val uri = data?.data
            val bitmap = data?.extras?.get("data") as? Bitmap
            when {
                uri != null -> (activity.contentResolver.openInputStream(uri) ?: throw IOException("Cannot read $uri"))
                    .use { input -> file.outputStream().use { input.copyTo(it) } }
                bitmap != null -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                else -> throw IOException("No image was returned")
            }
            return file
        }
    }
}
