// Stand-in for com.github.pwittchen:reactivesensors 0.1.x (RxJava 1), which is not served here.
package com.github.pwittchen.reactivesensors.library;

import rx.functions.Func1;

/** Part of the stand-in for com.github.pwittchen:reactivesensors (not served here). */
public final class ReactiveSensorFilter {
    private ReactiveSensorFilter() {
    }

    /** Keeps the events that carry a new reading and drops accuracy changes. */
    public static Func1<ReactiveSensorEvent, Boolean> filterSensorChanged() {
        return ReactiveSensorEvent::isSensorChanged;
    }
}
