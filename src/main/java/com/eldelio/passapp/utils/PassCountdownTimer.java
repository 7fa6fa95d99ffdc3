/*
 * Works out, once at construction, the milliseconds from now until a date and time given to
 * android.text.format.Time, where month is zero-based. The stored value is negative when the
 * target has already passed, and it never updates afterwards.
 */
package com.eldelio.passapp.utils;

import android.text.format.Time;

public class PassCountdownTimer {

    private long intervalMillis;

    public PassCountdownTimer(int seconds, int minutes, int hours, int monthDay, int month, int year) {

        Time targetTime = new Time();
        targetTime.set(seconds, minutes, hours, monthDay, month, year);
        targetTime.normalize(true);
        long targetMillis = targetTime.toMillis(true);

        Time currentTime = new Time();
        currentTime.setToNow();
        currentTime.normalize(true);
        long currentMillis = currentTime.toMillis(true);

        this.intervalMillis = targetMillis - currentMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

}
