// Stand-in for Google Mobile Vision (play-services-vision), whose detector needs Google Play services.
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Part of the stand-in for Google Mobile Vision (play-services-vision-common): a detector finds
 * items in a frame; frames it receives from a camera source go to its processor.
 */
public abstract class Detector<T> {
    private Processor<T> processor;

    /** The items found in the frame, keyed by an id that stays the same while an item stays in view. */
    public abstract SparseArray<T> detect(Frame frame);

    public synchronized void setProcessor(Processor<T> processor) {
        if (this.processor != null) this.processor.release();
        this.processor = processor;
    }

    public void receiveFrame(Frame frame) {
        Detections<T> detections = new Detections<>(detect(frame));
        Processor<T> target;
        synchronized (this) {
            target = processor;
        }
        if (target != null) target.receiveDetections(detections);
    }

    public synchronized void release() {
        if (processor != null) processor.release();
        processor = null;
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}
