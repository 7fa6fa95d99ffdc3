package com.eldelio.passscan.vision;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Makes one tracker per barcode the detector finds. A barcode is reported to the callback once,
 * when it first appears, and outlined on the overlay while it stays in view. Trackers run on the
 * detector's thread, so the callback does too.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {

    public interface Callback {
        void onFound(Barcode barcode);
    }

    private final GraphicOverlay graphicOverlay;
    private final Callback callback;

    public BarcodeTrackerFactory(GraphicOverlay graphicOverlay, Callback callback) {
        this.graphicOverlay = graphicOverlay;
        this.callback = callback;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        return new Tracker<Barcode>() {
            private int trackedId;

            @Override
            public void onNewItem(int id, Barcode item) {
                trackedId = id;
                graphicOverlay.setBox(id, item.getBoundingBox());
                callback.onFound(item);
            }

            @Override
            public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
                graphicOverlay.setBox(trackedId, item.getBoundingBox());
            }

            @Override
            public void onMissing(Detector.Detections<Barcode> detections) {
                graphicOverlay.removeBox(trackedId);
            }

            @Override
            public void onDone() {
                graphicOverlay.removeBox(trackedId);
            }
        };
    }
}
