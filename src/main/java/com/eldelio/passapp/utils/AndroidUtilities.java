/*
 * Static helpers for Android UI and media chores: converting dp to pixels, showing and hiding the
 * soft keyboard, reading a contact's photo bytes, running code after the next layout pass or on
 * the main thread, and saving a square JPEG thumbnail. The screen density is read once when the
 * class loads, and both dp(float) and the thumbnail size depend on it.
 */
package com.eldelio.passapp.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.DimenRes;

import com.belvelor.BootstrapApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class AndroidUtilities {

    /**
     * Thumbnail edge in dp; saveBitmap scales it by density, so with density 2.0 the saved image
     * is 600 by 600 pixels.
     */
    public static int SQUARE_THUMB_SIZE = 300;
    private static float density = 1;

    static {
        // Runs on first use of the class, so BootstrapApp.applicationContext must already be set
        // by then or class initialization fails.
        density = BootstrapApp.applicationContext.getResources().getDisplayMetrics().density;
    }


    public static float DpToPx(Context ctx, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, ctx.getResources().getDisplayMetrics());
    }

    private static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir =
                context.getExternalCacheDir();
        // createTempFile inserts generated characters between prefix and suffix, so two calls in
        // the same second still get distinct names.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    public static int dp(float value) {
        // Rounds up, so with density 1.5, dp(1f) gives ceil(1.5) = 2.
        return (int) Math.ceil(density * value);
    }

    /**
     * Takes a dimension resource id, not a dp count; an int argument selects this overload, which
     * is why saveBitmap casts to float to get scaling.
     */
    public static int dp(@DimenRes int dp) {
        return BootstrapApp.applicationContext.getResources().getDimensionPixelSize(dp);
    }

    public static void hideKeyboard(Activity context) {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static byte[] openContactThumbnailBytes(ContentResolver contentResolver, Uri contactUri) {
        Uri photoUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
        if (photoUri == null) {
            return null;
        }
        // Only the first row's PHOTO blob is used; null comes back for a null cursor, no row, or a
        // null blob.
        Cursor cursor = contentResolver.query(photoUri,
                new String[]{ContactsContract.Contacts.Photo.PHOTO}, null, null, null);
        try {
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToNext()) {
                byte[] data = cursor.getBlob(0);
                if (data != null) {
                    return data;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static void performOnGlobalLayoutRunnable(View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before running the task, so the runnable runs once,
                // on the first layout pass after registration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                runnable.run();
            }
        });
    }

    public static void runOnMainThread(Runnable runnable) {
        // Subscription is scheduled on the main-thread scheduler, so the runnable is posted to the
        // main looper rather than run inline.
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                runnable.run();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static Observable<File> saveBitmap(Context context, Bitmap bitmap) {
        // Nothing runs until the Observable is subscribed; it emits one File then completes, or
        // emits only the IOException.
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    int size = AndroidUtilities.dp((float) AndroidUtilities.SQUARE_THUMB_SIZE);
                    // Filtering is off and both sides get the same size, so non-square bitmaps are
                    // stretched.
                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap, size, size, false);
                    File file = createImageFile(context);
                    FileOutputStream fOut = new FileOutputStream(file);
                    thumb.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    subscriber.onNext(file);
                } catch (IOException e) {
                    subscriber.onError(e);
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }

    public static void showKeyboard(Activity context, View v) {

        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any exception is printed and swallowed, so the caller never sees a failure.
            imm.toggleSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
