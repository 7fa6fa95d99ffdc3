// Stand-in for com.kbeanie:multipicker, which is not served here.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Stand-in for com.kbeanie:multipicker's camera picker (the library is not served here). It
 * starts the system camera (ACTION_IMAGE_CAPTURE) with request code 4222; pickImage returns the
 * path of the local file that submit then fills with the photo the camera returned (as a Uri or
 * as its "data" bitmap), shrunk to the size set by ensureMaxSize.
 */
public class CameraImagePicker extends ImagePickerBase {
    private String path;

    public CameraImagePicker(Activity activity) {
        super(activity);
    }

    public CameraImagePicker(Fragment fragment) {
        super(fragment);
    }

    public String pickImage() {
        path = newImageFile().getAbsolutePath();
        startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PICK_IMAGE_CAMERA);
        return path;
    }

    /** Gives a picker made again (after the app was recreated) the file that pickImage chose. */
    public void reinitialize(String path) {
        this.path = path;
    }

    public void submit(Intent data) {
        deliver(data, path != null ? new File(path) : newImageFile());
    }
}
