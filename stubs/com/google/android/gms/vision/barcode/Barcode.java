// Stand-in for Google Mobile Vision (play-services-vision), whose detector needs Google Play services.
package com.google.android.gms.vision.barcode;

import android.graphics.Rect;

import java.util.Locale;

/**
 * Part of the stand-in for Google Mobile Vision's barcode API (play-services-vision), whose
 * detector needs Google Play services: one decoded barcode. Its content is told apart only as a
 * web address (URL) or anything else (TEXT).
 */
public class Barcode {
    public static final int QR_CODE = 256;
    public static final int EAN_13 = 32;
    public static final int TEXT = 7;
    public static final int URL = 8;

    public final String rawValue;
    public final int valueFormat;
    private final Rect boundingBox;

    public Barcode(String rawValue, Rect boundingBox) {
        this.rawValue = rawValue;
        this.boundingBox = boundingBox;
        String lower = rawValue.toLowerCase(Locale.ROOT);
        this.valueFormat = lower.startsWith("http://") || lower.startsWith("https://") ? URL : TEXT;
    }

    /** Where the code was found in the frame, in the frame's pixels. */
    public Rect getBoundingBox() {
        return new Rect(boundingBox);
    }
}
