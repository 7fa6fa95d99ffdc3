// Stand-in for com.github.pwittchen:reactivesensors 0.1.x (RxJava 1), which is not served here.
package com.github.pwittchen.reactivesensors.library;

import android.hardware.SensorEvent;

/**
 * Part of the stand-in for com.github.pwittchen:reactivesensors (not served here): one event from
 * a sensor listener, either a new reading or a change of accuracy (which carries no reading).
 */
public class ReactiveSensorEvent {
    private final SensorEvent sensorEvent;

    ReactiveSensorEvent(SensorEvent sensorEvent) {
        this.sensorEvent = sensorEvent;
    }

    /** The reading, or null for an accuracy change. */
    public SensorEvent getSensorEvent() {
        return sensorEvent;
    }

    boolean isSensorChanged() {
        return sensorEvent != null;
    }
}
