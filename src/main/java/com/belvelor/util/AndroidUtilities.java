/*
 * Static Android helpers: converting dp values to pixels, hiding the soft keyboard, reading a
 * contact's photo bytes, running code once after the next layout pass, posting work to the main
 * thread through RxJava, and saving a scaled JPEG thumbnail. The display density is read once,
 * when the class loads, and then used by dp(float). saveBitmap chains dp(float) and
 * createImageFile, so the thumbnail's edge length in pixels follows the screen density.
 */
package com.belvelor.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract.Contacts;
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
     * Starts at 1 and is replaced by the static block below; that block dereferences
     * BootstrapApp.applicationContext, so it must be set before this class is first used.
     */
    private static float density = 1;

    /**
     * Thumbnail edge length in dp, read by saveBitmap on each subscription; it is public and
     * mutable, so changing it affects later saves.
     */
    public static int SQUARE_THUMB_SIZE = 300;

    static {
        density = BootstrapApp.applicationContext.getResources().getDisplayMetrics().density;
    }


    /**
     * Uses the given context's metrics rather than the cached density and returns an unrounded
     * float, e.g. 16 dp at density 2.5 gives 40.0.
     */
    public static float DpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static File createImageFile(Context context) throws IOException {
        // Timestamped to the second; createTempFile adds its own unique part to the name, so two
        // saves in the same second do not collide.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalCacheDir();
        return File.createTempFile(imageFileName, /* prefix */ ".jpg", /* suffix */ storageDir /* directory */);
    }

    /**
     * An int argument selects this overload and is treated as a dimension resource id, so pass a
     * float such as 16f to convert a dp value.
     */
    public static int dp(@DimenRes int dimenRes) {
        return BootstrapApp.applicationContext.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int dp(float value) {
        // Rounds up, e.g. density 1.5 and value 5 give 7.5, which becomes 8.
        return (int) Math.ceil(density * value);
    }

    public static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token to use, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static byte[] openContactThumbnailBytes(ContentResolver contentResolver,
                                                   Uri contactUri) {
        // Returns the blob from the first row of the contact's photo subdirectory, or null when
        // there is no cursor, no row, or no stored photo; the finally block closes the cursor on
        // every return path.
        Uri contactPhotoUri = Uri.withAppendedPath(contactUri,
                                                   Contacts.Photo.CONTENT_DIRECTORY);
        if (contactPhotoUri == null) {
            return null;
        }
        Cursor cursor = contentResolver.query(contactPhotoUri,
                                              new String[]{Contacts.Photo.PHOTO},
                                              null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToNext()) {
                byte[] data = cursor.getBlob(0);
                if (data == null) {
                    return null;
                }
                return data;
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * The listener removes itself before running the runnable, so onLayout runs once, on the first
     * global layout after registration; below JELLY_BEAN the older removal method name is the one
     * available.
     */
    public static void performOnGlobalLayoutRunnable(final View view, final Runnable onLayout) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                onLayout.run();
            }
        });
    }


    /**
     * The runnable runs inside the subscribe call, and subscribeOn moves that subscription to the
     * main thread; the observable emits nothing.
     */
    public static void runOnMainThread(final Runnable runnable) {

        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                runnable.run();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Cold observable: nothing is scaled or written until it is subscribed to, and the work runs
     * on whatever scheduler the caller subscribes on. It emits the written file and then
     * completes, or emits onError on an IOException.
     */
    public static Observable<File> saveBitmap(Context context, Bitmap bitmap) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    // The float cast selects the density-based overload rather than the
                    // resource-id one; the bitmap is stretched to a square whatever its aspect
                    // ratio.
                    int dimens = AndroidUtilities.dp((float) SQUARE_THUMB_SIZE);
                    Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, dimens, dimens, false);
                    File photoFile = createImageFile(context);
                    FileOutputStream fileOutputStream = new FileOutputStream(photoFile);
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    subscriber.onNext(photoFile);
                } catch (IOException e) {
                    subscriber.onError(e);
                    // Returning here keeps onCompleted from following onError.
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }
}
