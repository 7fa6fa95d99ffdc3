/*
 * Turns the serial and serialType strings, read from XML or set later, into a barcode bitmap shown
 * as the view's image. The bitmap is built at the view's current size on every size change, and
 * again when reloadSerialBitmap is called. The setters only store values, so callers must reload
 * afterwards. encodeAsBitmap also works on its own and returns null, instead of throwing, for
 * empty input or a format the writer rejects.
 */
package com.eldelio.passapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.eldelio.passapp.R;
import com.eldelio.passapp.utils.Logr;

import java.util.EnumMap;
import java.util.Map;

/**
 * View that generates a barcode image for its serial text.
 */
public class ZXingImageView extends ImageView {

    private String serial;
    private String serialType;

    /**
     * Only the XML-inflation constructor is declared. The TypedArray is recycled in finally, so it
     * is released even if a read throws.
     */
    public ZXingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZXingImageView, 0, 0);
        try {
            serial = a.getString(R.styleable.ZXingImageView_serial);
            serialType = a.getString(R.styleable.ZXingImageView_serialType);
        } finally {
            a.recycle();
        }
    }

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int imgWidth, int imgHeight) throws WriterException {
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = null;
        // Hints stay null unless some character needs UTF-8; otherwise the writer's default
        // character set applies.
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(contents, format, imgWidth, imgHeight, hints);
        } catch (IllegalArgumentException ex) {
            // Unsupported format
            return null;
        }
        // Width and height come from the matrix, not the request. Pixels are row-major, so module
        // (2, 1) of a 3-wide matrix lands at index 1 * 3 + 2 = 5.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static String guessAppropriateEncoding(CharSequence contents) {
        // Very crude at the moment
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

    private void setBarCodeBitmap(int width, int height) {
        if (!TextUtils.isEmpty(serial)) {
            try {
                BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
                // A null type maps to "" because switching on a null String throws. Unknown or
                // missing types keep the CODE_128 default.
                switch (serialType == null ? "" : serialType) {
                    case "qr_code":
                    case "dynamic_qr_code":
                        barcodeFormat = BarcodeFormat.QR_CODE;
                        break;
                    case "pdf_417":
                        barcodeFormat = BarcodeFormat.PDF_417;
                        break;
                    case "aztec":
                        barcodeFormat = BarcodeFormat.AZTEC;
                        break;
                    case "ean_13":
                        // EAN-13 serials are rendered as Code 128
                        barcodeFormat = BarcodeFormat.CODE_128;
                        break;
                }
                // A null result clears the image. An empty serial skips this block and leaves the
                // previous image in place.
                Bitmap bitmap = encodeAsBitmap(serial, barcodeFormat, width, height);
                this.setImageBitmap(bitmap);
            } catch (WriterException e) {
                Logr.stackTrack(e);
            }
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        setBarCodeBitmap(width, height);
    }

    /**
     * Rebuilds at the current size; call it after setSerial or setSerialType, since neither
     * redraws.
     */
    public void reloadSerialBitmap() {
        setBarCodeBitmap(getWidth(), getHeight());
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSerialType(String serialType) {
        this.serialType = serialType;
    }
}
