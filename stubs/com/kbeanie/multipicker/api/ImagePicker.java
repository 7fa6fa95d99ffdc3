// Stand-in for com.kbeanie:multipicker, which is not served here.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for com.kbeanie:multipicker's gallery picker (the library is not served here). It
 * starts the system's image chooser (ACTION_GET_CONTENT, image/*) with request code 3111; submit
 * copies the chosen image into a local file and reports its path.
 */
public class ImagePicker extends ImagePickerBase {

    public ImagePicker(Activity activity) {
        super(activity);
    }

    public ImagePicker(Fragment fragment) {
        super(fragment);
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        startForResult(intent, PICK_IMAGE_DEVICE);
    }

    public void submit(Intent data) {
        deliver(data, newImageFile());
    }
}
