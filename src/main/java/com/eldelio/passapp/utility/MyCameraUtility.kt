/*
 * Helps an activity take a full-size photo and prepare it for display. takePhoto checks that some
 * app can handle an image-capture intent. It has createImageFile make a uniquely named empty .jpg
 * in the app's external pictures folder and record its path in the shared currentPhotoPath. It
 * then gives the camera a content URI for that file and starts it with CAMERA_REQUEST. Afterwards
 * a caller can pass that path and the decoded bitmap to fixRotate, which reads the EXIF
 * orientation and turns the image upright through rotateImage, while hasCameraPermission checks
 * storage and camera permissions and requests any that are missing.
 */
package com.eldelio.passapp.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A list of methods to help with camera related work
 */
class MyCameraUtility {

    companion object {

        private val TAG = "MyCameraUtility"

        private val CAMERA_PERMISSION = "android.permission.CAMERA"
        private val READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
        private val WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"

        /**
         * Each successful createImageFile call sets this and the next call overwrites it, so it
         * names only the newest file; it stays null until the first call.
         */
        var currentPhotoPath: String? = null

        //    Camera Requests
        const val CAMERA_REQUEST = 600
        /**
         * These request codes go to startActivityForResult so the result callback can tell which
         * launch answered, and they must stay distinct from one another.
         */
        const val GALLERY_REQUEST = 700
        const val VIDEO_REQUEST = 800
        const val MAP_REQUEST_CODE = 1500

        //    Camera Permissions...
        const val CAMERA_PERMISSION_REQUEST = 8000
        /**
         * Permission request codes come back in the permission-result callback;
         * hasCameraPermission takes one of them as its permissionRequest argument.
         */
        const val GALLERY_PERMISSION_REQUEST = 9000
        const val VIDEO_PERMISSION_REQUEST = 7000
        // Request code for the storage permission...
        const val STORAGE_PERMISSION_REQUEST = 6000


        /**
         * Throws IOException if the file cannot be created; takePhoto catches it and then returns
         * without starting the camera.
         */
        @Throws(IOException::class)
        fun createImageFile(context: Context): File? {
            // Create an image file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // createTempFile puts generated characters between this prefix and the .jpg suffix, so
            // two calls in the same second still give different files.
            val imageFileName = "JPEG_" + timeStamp + "_"
            // getExternalFilesDir can return null when external storage is unavailable, and
            // createTempFile then uses the system temp directory instead.
            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                    imageFileName, /* prefix */
                    ".jpg", /* suffix */
                    storageDir      /* directory */
            )

            // Save a file: path for use with ACTION_VIEW intents
            currentPhotoPath = image.absolutePath
            return image
        }

        /**
         * Needs a non-null path to a file with readable EXIF data; returns the input bitmap itself
         * when no rotation applies, or a new rotated bitmap otherwise.
         */
        @Throws(IOException::class)
        fun fixRotate(photoPath: String?, bitmap: Bitmap): Bitmap? {
            var tempBitmap = bitmap
            // A null path throws NullPointerException here, before any EXIF data is read.
            val ei = ExifInterface(photoPath!!)
            // A file without the orientation tag yields ORIENTATION_UNDEFINED, which matches no
            // branch, so the bitmap comes back unchanged.
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

            // Only the 90, 180 and 270 cases change the image; flipped or transposed orientations
            // fall through untouched.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    Log.v("kkkkk", "90")
                    // For example, a 4000x3000 bitmap tagged ROTATE_90 comes back as 3000x4000,
                    // turned clockwise.
                    tempBitmap = rotateImage(90.0f, tempBitmap)
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    Log.v("kkkkk", "180")
                    tempBitmap = rotateImage(180.0f, tempBitmap)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    Log.v("kkkkk", "270")
                    tempBitmap = rotateImage(270.0f, tempBitmap)
                }
                // A normal orientation only logs, and the original bitmap is returned.
                ExifInterface.ORIENTATION_NORMAL -> Log.v("kkkkk", "360")
            }

            return tempBitmap
        }


        /**
         * Returns true only when read storage, write storage and camera are all granted. Otherwise
         * it requests all three at once and returns false, so the caller must continue from the
         * permission-result callback that carries permissionRequest. A null activity throws at the
         * first check.
         */
        fun hasCameraPermission(activity: Activity?, permissionRequest: Int): Boolean {
            Log.v("MyCameraUtility", "Checking For Permissions")
            val readPermission = android.Manifest.permission.READ_EXTERNAL_STORAGE
            val writePermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            val cameraPermission = android.Manifest.permission.CAMERA
            val permissions = arrayOf<String>(readPermission, writePermission, cameraPermission)

            if (ContextCompat.checkSelfPermission(activity!!, readPermission) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, writePermission) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, cameraPermission) == PackageManager.PERMISSION_GRANTED) {
                Log.v("MyCameraUtility", "Permissions Found")
                return true
            } else {

                Log.v("MyCameraUtility", "Not Found and asking for them")

                ActivityCompat.requestPermissions(activity, permissions, permissionRequest)
                return false
            }
        }


        // This method is used to rotate the imageFile....

        fun rotateImage(angle: Float, bitmap: Bitmap): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(angle)
            // Copies the whole source rectangle through the rotation matrix; createBitmap sizes
            // the result to the rotated bounds, and passing true filters pixels because the matrix
            // does more than translate.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }


        /**
         * Returns without launching anything if no app resolves ACTION_IMAGE_CAPTURE or if the
         * file cannot be created.
         */
        fun takePhoto(activity: Activity) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    // This also sets currentPhotoPath, which can later be passed to fixRotate as
                    // its photoPath.
                    photoFile = MyCameraUtility.createImageFile(activity)
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority must match a FileProvider declared in the manifest, or
                    // getUriForFile throws IllegalArgumentException; a content URI lets the camera
                    // app write into this app's folder.
                    val photoURI = FileProvider.getUriForFile(activity, "com.privilor.fileProvider", photoFile)
                    // With EXTRA_OUTPUT the camera writes the full-size image into photoFile
                    // instead of returning a small thumbnail in the result.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    activity.startActivityForResult(takePictureIntent, MyCameraUtility.CAMERA_REQUEST)
                }
            }
        }
    }


}
