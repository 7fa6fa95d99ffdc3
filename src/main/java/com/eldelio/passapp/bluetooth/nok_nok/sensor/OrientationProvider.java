/*
 * Turns updates from an Orientation instance into a single isShaking callback. Orientation writes
 * pitch and roll into shared fields, and a Timer task samples them every 200 ms. The task appends
 * a roll to the GestureWrapper history only when its magnitude changed enough while pitch stays
 * near level, and it counts rises and falls until enough of each are present. Without a rotation
 * sensor, strong accelerations arrive through shakeOnAcceleration instead and trigger after a
 * fixed count. startListening must run on a thread with a Looper, because it creates the Handler
 * that clears the history two seconds after the first counted rise or fall.
 */
package com.eldelio.passapp.bluetooth.nok_nok.sensor;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.belvelor.util.BootstrapLogr;
import com.eldelio.passapp.R;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class OrientationProvider implements Orientation.Listener {
    private OrientationChangedCallback orientationChangedCallback;

    private final long PURGE_DELAY_TIME = TimeUnit.SECONDS.toMillis(2);
    private GestureWrapper gestureWrapper;
    /**
     * Runs on the Looper of the thread that called startListening, because purgeHandler is created
     * there.
     */
    private final Runnable purgeRunnable = new Runnable() {
        @Override
        public void run() {
            if (gestureWrapper != null) {
                gestureWrapper.reset();
            }
        }
    };

    public class PurgeTimerTask extends TimerTask {
        @Override
        public void run() {
            gestureWrapper.reset();
        }
    }

    /**
     * A sample is skipped when its absolute pitch is above 15. isMoving also requires pitch above
     * -85.56.
     */
    private double maxPitch = 15;
    private double pitchMarginError = -85.56;
    /**
     * When the rotation sensor is missing, this many strong-acceleration events fire isShaking.
     * MIN_GESTURES is the shortest history that checkShaking accepts.
     */
    private int MIN_ACCELERATING_GESTURES = 20;
    private int MIN_GESTURES = 4;

    private static final double MIN_DELTA_ROLL = 10.0;


    private static final String LOG_TAG = "OrientationProvider";
    private static final long TIMER_UPDATE_SENSOR_READINGS = 200;
    private Orientation mOrientation;
    private double mPitch;
    private double mRoll;
    private boolean sensorChanged = false;
    private Timer sensorTimerReading;

    public OrientationProvider(OrientationChangedCallback orientationChangedCallback, Context context) {
        this.orientationChangedCallback = orientationChangedCallback;
        this.gestureWrapper = new GestureWrapper();
        this.context = new WeakReference<>(context);
        this.mOrientation = new Orientation(context);
    }

    /**
     * True when roll rose since the last stored value, for example from 5 to 18. With an empty
     * history it returns false, so the first sample after a reset counts neither way.
     */
    private boolean downDownGesture(double roll) {
        if (gestureWrapper.gestureCount == 0) {
            return false;
        }
        double previousRoll = gestureWrapper.values.getLast();
        if (previousRoll < roll) {
            return true;
        }
        return false;
    }

    /**
     * Compares magnitudes, not signed angles. A last value of 20 and a current -5 give a deviation
     * of 15, which counts; 20 and -20 give 0, which does not.
     */
    private synchronized boolean isMoving(double roll) {
        if (gestureWrapper.gestureCount <= 0) {
            return false;
        }
        double previousRoll = gestureWrapper.values.getLast();
        double deviation = StrictMath.abs(previousRoll) - StrictMath.abs(roll);
        if (mPitch > pitchMarginError) {
            if (StrictMath.abs(deviation) > MIN_DELTA_ROLL) {
                return true;
            }
        }
        return false;
    }

    private boolean movingRightOrLeft() {
        if (StrictMath.abs(mPitch) > maxPitch) {
            return true;
        }

        return false;
    }

    /**
     * True when roll fell since the last stored value, the mirror of downDownGesture.
     */
    private boolean upUpGesture(double roll) {

        if (gestureWrapper.gestureCount == 0) {
            return false;
        }
        double previousRoll = gestureWrapper.values.getLast();
        if (previousRoll > roll) {
            return true;
        }
        return false;
    }


    private boolean init = false;

    @Override
    public void onOrientationChanged(float pitch, float roll) {
        // Orientation calls this only after an accelerometer reading passes its threshold.
        // sensorChanged is never cleared here, so after the first call every timer tick goes on to
        // compare.
        mPitch = pitch;
        mRoll = roll;
        sensorChanged = true;

    }

    private WeakReference<Context> context;

    @Override
    public void rotationSensorNotSupported() {
        Toast.makeText(context.get(), context.get().getString(R.string.rotation_not_supported), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shakeOnAcceleration(float x, float y, float z) {
        // Each event stores a roll of 0.0, so later timer comparisons see 0 as the previous roll.
        // The twentieth event without a reset fires isShaking and clears the history.
        gestureWrapper.addIdleGesture();
        if (gestureWrapper.reachedAcceleratingCount()) {
            gestureWrapper.reset();
            orientationChangedCallback.isShaking();
            return;
        }
    }

    public interface OrientationChangedCallback {
        void isShaking();
    }

    /**
     * Holds the roll history and the counters that the Timer thread and the sensor callbacks
     * share. Its synchronized methods lock the same object that TimerScheduler locks.
     */
    class GestureWrapper {
        boolean purgeScheduled = false;
        int upUpCount;
        int downDownCount;
        int gestureCount;
        LinkedList<Double> values;

        GestureWrapper() {
            reset();
        }

        synchronized void addIdleGesture() {
            values.add(0.0);
            gestureCount++;
        }

        public synchronized void add(double roll, boolean upUp, boolean downDown) {
            if (upUp) {
                upUpCount++;
            }
            if (downDown) {
                downDownCount++;
            }
            values.add(roll);
            gestureCount++;
            // schedule clearing the gestures after PURGE_DELAY_TIME
            if (!purgeScheduled && (upUpCount == 1 || downDownCount == 1)) {
                // The flag allows one pending purge at a time. reset clears the flag and removes
                // the post, so the next first rise or fall starts a new two-second window.
                purgeHandler.postDelayed(purgeRunnable, PURGE_DELAY_TIME);
                purgeScheduled=true;
            }
            Log.e(LOG_TAG, upUpCount + " , " + downDownCount + " , " + gestureCount);
        }

        /**
         * Also clears the outer init flag, so the next timer tick stores a baseline roll without
         * comparing.
         */
        synchronized void reset() {
            if (values != null) {
                values.clear();

            } else {
                values = new LinkedList<>();
            }
            upUpCount = 0;
            downDownCount = 0;
            gestureCount = 0;
            init = false;
            purgeScheduled=false;
            if (purgeHandler != null) {
                purgeHandler.removeCallbacks(purgeRunnable);
            }
            BootstrapLogr.e(LOG_TAG, "clear gestures");
        }

        boolean checkShaking() {
            BootstrapLogr.e(LOG_TAG, "isShaking values: gesturesCount = " + gestureCount + "downDownCount = " + downDownCount + ", upUpCount = " + upUpCount);

            // gestureCount >> 2 is a quarter, rounded down. With 8 samples, both rises and falls
            // need at least 2; with 4 samples, at least 1 each.
            boolean shaking = downDownCount >= (gestureCount >> 2)
                    && upUpCount >= (gestureCount >> 2);

            BootstrapLogr.d(LOG_TAG, "isShaking  condition = " + shaking);

            return gestureCount >= MIN_GESTURES && shaking;
        }

        boolean reachedAcceleratingCount() {
            return this.gestureCount >= MIN_ACCELERATING_GESTURES;
        }
    }


    /**
     * Registers with Orientation, swaps in an empty wrapper and starts sampling with no initial
     * delay. purgeHandler takes the calling thread's Looper.
     */
    public void startListening() {
        mOrientation.startListening(this);
        sensorTimerReading = new Timer();
        gestureWrapper = new GestureWrapper();
        sensorTimerReading.schedule(new TimerScheduler(), 0, TIMER_UPDATE_SENSOR_READINGS);
        startPurgeTimer();
        purgeHandler = new Handler();

    }

    private Handler purgeHandler;

    private void startPurgeTimer() {

    }

    /**
     * Every step checks for null, so this can run before startListening. A cancelled Timer cannot
     * be rescheduled, which is why startListening builds a new one.
     */
    public void stopListening() {
        if (mOrientation != null) {
            mOrientation.stopListening();
        }
        if (purgeHandler != null) {
            purgeHandler.removeCallbacks(purgeRunnable);
        }
        if (sensorTimerReading != null) {
            sensorTimerReading.cancel();
            sensorTimerReading.purge();
        }
        if (gestureWrapper != null) {
            gestureWrapper.reset();
        }
    }


    private class TimerScheduler extends TimerTask {

        @Override
        public void run() {
            //ici on compare deux mesure roll

            synchronized (gestureWrapper) {
                if (!sensorChanged) {
                    return;
                }
                // The first sample after a start or reset becomes the reference, without the
                // movement checks.
                if (!init) {
                    gestureWrapper.add(mRoll, upUpGesture(mRoll), downDownGesture(mRoll));
                    init = true;
                    return;
                }

                // A sample counts only if its roll magnitude moved more than 10 from the last
                // stored value while pitch stays within plus or minus 15.
                if (isMoving(mRoll) && !movingRightOrLeft()) {
                    BootstrapLogr.e(LOG_TAG, mRoll + " , " + mPitch);
                    gestureWrapper.add(mRoll, upUpGesture(mRoll), downDownGesture(mRoll));
                    // The history is cleared before the callback, and the callback runs on the
                    // Timer thread.
                    if (gestureWrapper.checkShaking()) {
                        gestureWrapper.reset();
                        orientationChangedCallback.isShaking();
                    }
                }
            }
        }

    }
}
