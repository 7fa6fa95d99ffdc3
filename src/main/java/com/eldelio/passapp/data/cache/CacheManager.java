/*
 * Provides a lazily created singleton plus static helpers that store identity photos and a selfie
 * as JPEG files in the app's private files directory. Each save gets its target file from the name
 * helpers, which call GetRootFolder and so create the Identities folder before anything is
 * written. File names come from the ID type and side, so saving the same type and side again
 * overwrites the earlier picture.
 */
package com.eldelio.passapp.data.cache;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.eldelio.passapp.enums.IDType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class CacheManager {

    private static CacheManager cacheManager = null;

    private CacheManager() {
    }

    /**
     * Synchronized on the class so that concurrent first calls still create exactly one instance.
     */
    public static synchronized CacheManager getCacheManager() {
        if (cacheManager == null) {
            cacheManager = new CacheManager();
        }
        return cacheManager;
    }

    public static class Identities {
        private final static String picFileNameSuffix = ".jpg";
        private static final String rootFolderName = "Identities";
        private static final String selfiePicFileName = "selfie_pic";
        private final static Boolean sync = true;

        /**
         * Compresses the bitmap to JPEG at quality 90 in memory, then overwrites the whole target
         * file. Any failure, including a null bitmap or type, is printed and swallowed, so callers
         * get no sign that nothing was written.
         */
        public static void SaveID(Context context, IDType type, Bitmap bitmap, Boolean isBackPic) {
            try {
                File file = GetPicFile(context, type, isBackPic);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                try (FileOutputStream fileOutputStream = new FileOutputStream(file, false)) {
                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Points into the cache directory, apart from the files-directory folder that
         * GetRootFolder uses, and does not create the folder.
         */
        public static File GetCacheRootFolder(Context context) {
            return new File(context.getCacheDir(), "PassApp_temp_identities");
        }

        /**
         * For a type whose name() is A, isBackPic true gives A_true, false gives A_false and null
         * gives plain A; GetPicFile then appends .jpg.
         */
        @NonNull
        public static String GetPicFileName(IDType type, Boolean isBackPic) {
            return type.name() + (isBackPic == null ? "" : "_" + isBackPic);
        }

        public static File GetPicFile(Context context, IDType type, Boolean isBackPic) {
            return new File(GetRootFolder(context), GetPicFileName(type, isBackPic) + picFileNameSuffix);
        }

        public static File GetRootFolder(Context context) {
            File file = new File(context.getFilesDir(), rootFolderName);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        }

        /**
         * Same write path as SaveID, but always to the one selfie file, so each call replaces the
         * previous selfie.
         */
        public static void SaveSelfie(Context context, Bitmap bitmap) {
            try {
                File file = GetSelfiePicFile(context);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                try (FileOutputStream fileOutputStream = new FileOutputStream(file, false)) {
                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the bare name, without the .jpg suffix that GetSelfiePicFile adds.
         */
        public static String GetSelfiePicFileName() {
            return selfiePicFileName;
        }

        public static File GetSelfiePicFile(Context context) {
            return new File(GetRootFolder(context), selfiePicFileName + picFileNameSuffix);
        }
    }

    public void Logout() {

    }
}
