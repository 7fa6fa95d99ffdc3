/*
 * Declares the single callback that receives the Bitmap of a generated QR code image.
 */
package com.privilor.sdk.dynamicqr.listener;

import android.graphics.Bitmap;

public interface QRPassCallback {
    void onQRCodeImageGenerated(Bitmap bitmap);
}
