// Stand-in for Google Mobile Vision (play-services-vision), whose detector needs Google Play services.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Mobile Vision's BarcodeDetector (play-services-vision), whose detection runs
 * in Google Play services and is never operational under Robolectric. It decodes the asked-for
 * formats (QR_CODE, EAN_13) from the frame's luminance with the served zxing core, one code per
 * frame; a code's id is derived from its content, so it keeps its tracker while it stays in view.
 */
public class BarcodeDetector extends Detector<Barcode> {
    private final List<BarcodeFormat> formats = new ArrayList<>();
    private final MultiFormatReader reader = new MultiFormatReader();

    private BarcodeDetector(int formatMask) {
        if ((formatMask & Barcode.QR_CODE) != 0) formats.add(BarcodeFormat.QR_CODE);
        if ((formatMask & Barcode.EAN_13) != 0) formats.add(BarcodeFormat.EAN_13);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    public synchronized SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        if (formats.isEmpty()) return found;
        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();
        ByteBuffer buffer = frame.getGrayscaleImageData();
        byte[] luminance = new byte[width * height];
        buffer.rewind();
        buffer.get(luminance);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false))));
            Rect box = null;
            for (ResultPoint point : result.getResultPoints()) {
                if (point == null) continue;
                int x = Math.round(point.getX());
                int y = Math.round(point.getY());
                if (box == null) box = new Rect(x, y, x, y);
                else box.union(x, y);
            }
            found.put(result.getText().hashCode(), new Barcode(result.getText(), box == null ? new Rect() : box));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        return found;
    }

    public static class Builder {
        private int formats = Barcode.QR_CODE;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
