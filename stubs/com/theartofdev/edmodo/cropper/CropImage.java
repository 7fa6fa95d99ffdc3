// Stand-in for com.theartofdev.edmodo:android-image-cropper, which is not served here.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for com.theartofdev.edmodo:android-image-cropper (not served here). Instead of the
 * library's own crop screen it starts the system crop screen (com.android.camera.action.CROP) for
 * the image; the result comes back to the activity's onActivityResult under
 * CROP_IMAGE_ACTIVITY_REQUEST_CODE, and getActivityResult reads the cropped image's Uri from it.
 */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        return new ActivityResult(data == null ? null : data.getData());
    }

    public static final class ActivityBuilder {
        private final Uri source;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** An option of the library's own crop screen; the system one has none, so it is not applied. */
        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        /** An option of the library's own crop screen; the system one has none, so it is not applied. */
        public ActivityBuilder setMaxCropResultSize(int maxWidth, int maxHeight) {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent("com.android.camera.action.CROP")
                    .setDataAndType(source, "image/*")
                    .putExtra("crop", "true")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
