/*
 * Encodes a string as a QR code and paints it pixel by pixel into a bitmap of the requested size.
 * An overload fills in black on white.
 */
package com.eldelio.passapp.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.WorkerThread;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class QRUtils {

    /**
     * Encoding and the per-pixel loop run on the calling thread, so it is marked for worker
     * threads. Its cost is width × height setPixel calls; for example, 512×512 gives 262,144
     * calls. Returns null if ZXing throws a WriterException.
     */
    @WorkerThread
    public static Bitmap createQRBitmapFromString(String qrString, int imageWidth, int imageHeight, int foreConst, int backConst) {
        Bitmap bitmap = null;
        Log.d("performance","createQRBitmapStartTime" + System.currentTimeMillis());
        try {
            BitMatrix matrix;
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // A margin of zero stops the encoder from adding a quiet zone around the code.
            hints.put(EncodeHintType.MARGIN, 0);
            matrix = new MultiFormatWriter().encode(qrString, BarcodeFormat.QR_CODE, imageWidth, imageHeight, hints);
            // RGB_565 stores no alpha, so any transparency in the two colours is lost.
            bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565);
            for (int x = 0; x < imageWidth; x++) {
                for (int y = 0; y < imageHeight; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? foreConst : backConst);
                }
            }
            Log.d("performance","createQRBitmapEndTime" + System.currentTimeMillis());
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap createQRBitmapFromString(String qrString, int imageWidth, int imageHeight) {
        return createQRBitmapFromString(qrString, imageWidth, imageHeight, Color.BLACK, Color.WHITE);
    }
}
