/*
 * Runs one capture from start to end. onCreate starts it at once when hasCameraPermission returns
 * true; otherwise it starts in onRequestPermissionsResult, and only if no grant was refused. The
 * photo path is read back from MyCameraUtility's companion in onActivityResult, so
 * MyCameraUtility.Companion.takePhoto must have set it before the camera app returns. uprightPhoto
 * then rewrites the file before its Uri is set as the result.
 */
package com.eldelio.passapp.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.utility.MyCameraUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes one photo with the camera app and returns it upright as a file Uri in the result data.
 * Without the camera permission, or when the photo is not taken, it finishes with no result.
 */
public class CustomCameraActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity was recreated, for example while the camera app was
        // in front, so no second capture is launched and the pending result still arrives in
        // onActivityResult.
        if (savedInstanceState == null && MyCameraUtility.Companion.hasCameraPermission(this, MyCameraUtility.CAMERA_PERMISSION_REQUEST)) {
            takePhoto();
        }
    }

    private void takePhoto() {
        // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE, so the
        // capture could not start.
        if (new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "No camera app found", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        MyCameraUtility.Companion.takePhoto(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request is handled here; any other request code is passed on to the
        // superclass.
        if (requestCode != MyCameraUtility.CAMERA_PERMISSION_REQUEST) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            }
        }
        takePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != MyCameraUtility.CAMERA_REQUEST) {
            return;
        }
        // A null path gives no result, so the caller sees the default RESULT_CANCELED from
        // finish().
        String path = MyCameraUtility.Companion.getCurrentPhotoPath();
        if (resultCode == RESULT_OK && path != null) {
            File photo = new File(path);
            // If the rewrite fails, the file is left as it was and its Uri is still returned.
            uprightPhoto(photo);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        finish();
    }

    /**
     * Rewrites the photo turned as its EXIF orientation says, so readers of the Uri need not.
     */
    private void uprightPhoto(File photo) {
        Bitmap bitmap = BitmapFactory.decodeFile(photo.getPath());
        if (bitmap == null) {
            return;
        }
        // The upright image is first written beside the photo (IMG.jpg becomes IMG.jpg.tmp), so a
        // failed write never cuts the original short.
        File tmp = new File(photo.getPath() + ".tmp");
        try {
            Bitmap upright = MyCameraUtility.Companion.fixRotate(photo.getPath(), bitmap);
            boolean written;
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                // Quality 90 of 100; compress returns false if encoding fails, and that skips the
                // rename.
                written = upright.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The rename replaces the original only after the stream has been closed by the
            // try-with-resources.
            if (written && tmp.renameTo(photo)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after a failed compress, a failed rename or an IOException, so the temporary
        // file is removed and the photo is kept unchanged.
        tmp.delete();
    }
}
