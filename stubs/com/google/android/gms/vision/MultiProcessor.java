// Stand-in for Google Mobile Vision (play-services-vision), whose detector needs Google Play services.
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Part of the stand-in for Google Mobile Vision (play-services-vision-common): gives each detected
 * item id its own tracker, made by the factory when the id first appears. An id missing from a
 * frame gets onMissing; after more than three such frames in a row it gets onDone and is dropped.
 */
public class MultiProcessor<T> implements Detector.Processor<T> {
    private static final int MAX_GAP_FRAMES = 3;

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    private final Factory<T> factory;
    private final SparseArray<Tracker<T>> trackers = new SparseArray<>();
    private final SparseArray<Integer> missedFrames = new SparseArray<>();

    private MultiProcessor(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public synchronized void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            Tracker<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.create(item);
                trackers.put(id, tracker);
                tracker.onNewItem(id, item);
            }
            missedFrames.put(id, 0);
            tracker.onUpdate(detections, item);
        }
        for (int i = trackers.size() - 1; i >= 0; i--) {
            int id = trackers.keyAt(i);
            if (items.indexOfKey(id) >= 0) continue;
            Tracker<T> tracker = trackers.valueAt(i);
            int missed = missedFrames.get(id, 0) + 1;
            tracker.onMissing(detections);
            if (missed > MAX_GAP_FRAMES) {
                tracker.onDone();
                trackers.removeAt(i);
                missedFrames.remove(id);
            } else {
                missedFrames.put(id, missed);
            }
        }
    }

    @Override
    public synchronized void release() {
        for (int i = 0; i < trackers.size(); i++) trackers.valueAt(i).onDone();
        trackers.clear();
        missedFrames.clear();
    }

    public static class Builder<T> {
        private final Factory<T> factory;

        public Builder(Factory<T> factory) {
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory);
        }
    }
}
