// Stand-in for com.kbeanie:multipicker, which is not served here.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Part of the stand-in for com.kbeanie:multipicker (not served here): what the gallery and camera
 * pickers share. A picker starts a system intent from the activity or fragment it was made with;
 * the host passes the result to submit, which, off the main thread, keeps the returned image (its
 * Uri, or the "data" bitmap a camera returns) as a local JPEG file, shrunk to the size set by
 * ensureMaxSize, and hands the file's path to the callback.
 */
abstract class ImagePickerBase {
    /** Request codes of the results that the app passes back to submit. */
    static final int PICK_IMAGE_DEVICE = 3111;
    static final int PICK_IMAGE_CAMERA = 4222;

    private final Activity activity;
    private final Fragment fragment;
    private ImagePickerCallback callback;
    private int maxWidth;
    private int maxHeight;

    ImagePickerBase(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    ImagePickerBase(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    /** Results are matched on the picker's own request codes (3111, 4222), not on this id. */
    public void setRequestId(int requestId) {
    }

    public void ensureMaxSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
    }

    /** The picked file is all the app reads, so no metadata is gathered. */
    public void shouldGenerateMetadata(boolean generate) {
    }

    /** The picked file is all the app reads, so no thumbnails are made. */
    public void shouldGenerateThumbnails(boolean generate) {
    }

    Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    void startForResult(Intent intent, int requestCode) {
        if (activity != null) activity.startActivityForResult(intent, requestCode);
        else fragment.startActivityForResult(intent, requestCode);
    }

    File newImageFile() {
        File dir = new File(context().getCacheDir(), "multipicker");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** Off the main thread: stores the image that the result carries as target and reports it. */
    void deliver(Intent data, File target) {
        Context context = context().getApplicationContext();
        Uri source = data == null ? null : data.getData();
        Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        new Thread(() -> {
            try {
                Bitmap bitmap;
                if (source != null) {
                    try (InputStream in = context.getContentResolver().openInputStream(source)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } else {
                    bitmap = thumbnail instanceof Bitmap ? (Bitmap) thumbnail : null;
                }
                if (bitmap == null) throw new IOException("No image was returned");
                bitmap = shrink(bitmap);
                try (OutputStream out = new FileOutputStream(target)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                if (callback != null) {
                    callback.onImagesChosen(Collections.singletonList(new ChosenImage(target.getAbsolutePath())));
                }
            } catch (IOException | RuntimeException e) {
                if (callback != null) callback.onError(e.toString());
            }
        }, "multipicker").start();
    }

    private Bitmap shrink(Bitmap bitmap) {
        if (maxWidth <= 0 || maxHeight <= 0) return bitmap;
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
