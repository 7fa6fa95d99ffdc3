/*
 * setBox, removeBox and clear can come from the detector's thread and onDraw from the UI thread.
 * So every read and write of the boxes and the preview size happens under the lock on boxes, and
 * each change ends with postInvalidate, which may be called off the UI thread. onDraw scales each
 * stored box by view size over preview size.
 */
package com.eldelio.passscan.vision;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * Transparent view laid over the camera preview that outlines the barcodes being tracked. Boxes
 * arrive in camera preview coordinates, from the detector's thread, and are scaled to this view.
 */
public class GraphicOverlay extends View {

    private final SparseArray<Rect> boxes = new SparseArray<>();
    private final Paint paint = new Paint();
    private int previewWidth;
    private int previewHeight;
    private boolean mirrored;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    /**
     * The front camera's preview is mirrored, so boxes are flipped horizontally for it.
     */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (boxes) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.mirrored = facing == com.google.android.gms.vision.CameraSource.CAMERA_FACING_FRONT;
        }
        postInvalidate();
    }

    public void setBox(int id, Rect box) {
        synchronized (boxes) {
            // Copies the Rect, so the caller's object can change later without moving the drawn
            // box.
            boxes.put(id, new Rect(box));
        }
        postInvalidate();
    }

    public void removeBox(int id) {
        synchronized (boxes) {
            boxes.remove(id);
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (boxes) {
            boxes.clear();
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (boxes) {
            // Until setCameraInfo has run there is no scale, so nothing is drawn; this also keeps
            // the divisions below from dividing by zero.
            if (previewWidth == 0 || previewHeight == 0) {
                return;
            }
            // A 1080-wide view over a 1200-wide preview gives scaleX 0.9, so a box from x 100 to
            // 300 is drawn from 90 to 270.
            float scaleX = getWidth() / (float) previewWidth;
            float scaleY = getHeight() / (float) previewHeight;
            for (int i = 0; i < boxes.size(); i++) {
                Rect box = boxes.valueAt(i);
                float left = box.left * scaleX;
                float right = box.right * scaleX;
                if (mirrored) {
                    // Mirrored with the same numbers, that box is drawn from 1080 - 270 = 810 to
                    // 1080 - 90 = 990; left and right swap so that left stays the smaller.
                    left = getWidth() - box.right * scaleX;
                    right = getWidth() - box.left * scaleX;
                }
                canvas.drawRect(left, box.top * scaleY, right, box.bottom * scaleY, paint);
            }
        }
    }
}
