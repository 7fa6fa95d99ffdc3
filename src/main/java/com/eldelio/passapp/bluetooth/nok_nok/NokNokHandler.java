/*
 * Detects a knock gesture from motion sensor data while gates are nearby, then reports it to an
 * INokNokCallback. init must run before start, because it creates the ReactiveSensors object and
 * subscribes to gate-removal events, which stop sensing once no gates remain. accessPointFound
 * records a gate in the shared DetectedGatesWrapper and starts sensing. With a gyroscope,
 * checkNokNok tracks per-axis extremes to find three alternating z peaks. With only an
 * accelerometer, strong readings are counted instead. A detection with gates present stops sensing
 * and either opens the single gate or offers a choice.
 */
package com.eldelio.passapp.bluetooth.nok_nok;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Build;
import android.widget.Toast;

import com.belvelor.BootstrapApp;
import com.belvelor.util.BootstrapLogr;
import com.github.pwittchen.reactivesensors.library.ReactiveSensorFilter;
import com.github.pwittchen.reactivesensors.library.ReactiveSensors;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.PassWrapper;
import com.eldelio.passapp.event.UpdateDetectedGate;
import com.eldelio.passapp.utils.RxBus;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NokNokHandler {
    private static final String LOG_TAG = "NokNokHandler";
    /**
     * Compared against the squared reading magnitude. The limit is 15² = 225 on Samsung devices
     * and 25² = 625 elsewhere.
     */
    private static final float ACCELERATION_THRESHOLD = (Build.MANUFACTURER.contains("samsung")) ? 15 : 25;
    DetectedGatesWrapper gatesWrapper = DetectedGatesWrapper.getInstance();
    float maxZ, maxX, maxY, minX, minY, minZ;
    /**
     * In gyroscope mode this holds alternating "low" and "high" peak markers. In accelerometer
     * mode it holds strong magnitudes, and only its size is used.
     */
    ArrayList<String> peakHistory;
    boolean started = false;
    /**
     * A negative value is a cooldown after a detection. From zero upward it counts samples since
     * the first peak.
     */
    int gestureCounter;
    private int MIN_ACCELERATING_GESTURES = 15;

    private ReactiveSensors reactiveSensors;

    private INokNokCallback nokNokCallback;

    private Subscription sensorSubscription;

    public NokNokHandler(INokNokCallback nokNokCallback){

        this.nokNokCallback = nokNokCallback;
        peakHistory = new ArrayList<>(3);

    }

    /**
     * Re-centres the x and y extremes on the current reading, so their ranges restart at zero. The
     * z extremes are left alone.
     */
    private void caliberAxisRotations(float x, float y) {
        maxX = x;
        minX = maxX;
        maxY = y;
        minY = maxY;
    }

    private void checkNokNok(float x, float y, float z) {

        // A detection leaves this at -8, and the end of that call raises it to -7. The next seven
        // samples are therefore skipped before tracking resumes.
        if (gestureCounter < 0) {
            gestureCounter++;
            return;
        }

        // Each sample moves at most one extreme per axis, because the min check sits in an else
        // branch.
        if (z > maxZ)
            maxZ = z;
        else if (z < minZ)
            minZ = z;

        if (y > maxY)
            maxY = y;
        else if (y < minY)
            minY = y;

        if (x > maxX)
            maxX = x;
        else if (x < minX)
            minX = x;

        float rangeZ = (maxZ - minZ);
        float rangeX = (maxX - minX);
        float rangeY = (maxY - minY);

        // Accepts a z swing from 8 up to but not including 40, where the x and y swings are each
        // at most half of it. Before any peak is recorded, x and y are not checked. Example: maxZ
        // 5 and minZ -4 give rangeZ 9, so x and y ranges of up to 4.5 pass.
        if (rangeZ >= 8 && rangeZ < 40
                && ((rangeX <= rangeZ / 2 && maxY - minY <= rangeZ / 2) || peakHistory.size() == 0)) {

            // A new low is marked only if the previous marker was high. Setting maxZ to z makes
            // the next high measure its swing from this low.
            if (z <= minZ) {

                if (peakHistory.size() == 0 || peakHistory.get(peakHistory.size() - 1).equalsIgnoreCase("high")) {
                    peakHistory.add("low");
                }

                // The first peak starts the sample window and re-centres x and y.
                if (peakHistory.size() == 1) {
                    gestureCounter = 0;
                    caliberAxisRotations(x, y);
                }
                maxZ = z;
            } else if (z >= maxZ) {

                if (peakHistory.size() == 0 || peakHistory.get(peakHistory.size() - 1).equalsIgnoreCase("low")) {
                    peakHistory.add("high");
                }

                if (peakHistory.size() == 1) {
                    gestureCounter = 0;
                    caliberAxisRotations(x, y);
                }
                minZ = z;
            }

            // Three markers mean low-high-low or high-low-high. The tracker is cleared and the
            // cooldown begins before the callback runs.
            if (peakHistory.size() >= 3) {
                reset(x, y, z);
                gestureCounter = -8;
                knockKnockDetected();
            }

        } else {

            if (rangeZ >= 8)
                BootstrapLogr.d(LOG_TAG, String.format("x:%f, y:%f, z:%f", rangeX, rangeY, rangeZ));

            // A rejected sample re-centres x and y, so sideways motion cannot build up across
            // samples.
            caliberAxisRotations(x, y);
        }

        // The first peak call leaves the counter at 1 and each later sample adds 1. A pattern
        // still incomplete when the counter reaches 8 is discarded.
        if (gestureCounter >= 8)
            reset(x, y, z);

        // While idle, z is reset to every sample. The first peak therefore needs a jump of at
        // least 8 between two consecutive readings.
        if (gestureCounter == 0 && peakHistory.size() == 0)
            reset(x, y, z);
        else if (peakHistory.size() > 0 || gestureCounter < 0)
            gestureCounter++;

    }

    private void knockKnockDetected() {
        synchronized (this) {

            BootstrapLogr.e(LOG_TAG, "shake detect and starting the Intent");
            // More than one gate opens the chooser, and exactly one is marked OPINING and opened
            // directly. With no gates, the detection is only logged and sensing keeps running.
            if (gatesWrapper.numberOfGates() > 1) {
                stop();
                nokNokCallback.vibrate();
                nokNokCallback.openMultipleGatesDialog(gatesWrapper);
            } else if (gatesWrapper.numberOfGates() > 0) {
                stop();
                nokNokCallback.vibrate();
                final DetectedGate gate = gatesWrapper.openGate(0);
                nokNokCallback.openGate(gate);
            } else {
                BootstrapLogr.e(LOG_TAG, "shake detect and no gates found");

            }

        }
    }

    public void accessPointFound(PassWrapper passWrapper, String macAddress, AccessPoint accessPoint) {
        gatesWrapper.gateFound(passWrapper, macAddress, accessPoint);
        // start does nothing while already started, so repeated scan hits do not resubscribe.
        start();
    }

    public void init(Context context){
        reactiveSensors = new ReactiveSensors(context);

        // purge posts this event for each evicted gate. Sensing stops only once the list is empty.
        RxBus.toObservable()
                .ofType(UpdateDetectedGate.class)
                .subscribe(o -> {
                    BootstrapLogr.d(LOG_TAG, "Gate Removed");
                    if (gatesWrapper.isEmpty()) stop();
                });
    }

    private void reset(float x, float y, float z) {
        minZ = maxZ = z;
        caliberAxisRotations(x, y);
        gestureCounter = 0;
        peakHistory.clear();
    }

    private void startSensor(final int sensorType, final int samplingPeriod){
        // Sensor events are read on the computation scheduler and handled on the main thread, so
        // the gesture state and callbacks are only touched there. Backpressure buffering keeps
        // bursts from failing the stream.
        sensorSubscription = reactiveSensors.observeSensor(sensorType, samplingPeriod)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.computation())
                .filter(ReactiveSensorFilter.filterSensorChanged())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    SensorEvent sensorEvent = event.getSensorEvent();
                    if (sensorEvent != null) {

                        float x = sensorEvent.values[0];
                        float y = sensorEvent.values[1];
                        float z = sensorEvent.values[2];

                        String info = String.format("x = %f, y = %f, z = %f", x, y, z);

                        // Checks sensors with the same priority order as start, so a gyroscope
                        // device always takes the peak path.
                        if(reactiveSensors.hasSensor(Sensor.TYPE_GYROSCOPE)){
                            checkNokNok(x, y, z);
                        }else if(reactiveSensors.hasSensor(Sensor.TYPE_ACCELEROMETER)){
                            // Uses the squared magnitude and skips the square root. Example: (12,
                            // 12, 12) gives 432, which passes 225 but not 625.
                            float mAccel = x * x + y * y + z * z;
                            if (mAccel >= ACCELERATION_THRESHOLD * ACCELERATION_THRESHOLD) {
                                peakHistory.add(String.valueOf(mAccel));
                                // Readings below the threshold never clear the list. Fifteen
                                // strong readings in total, not necessarily in a row, trigger a
                                // detection.
                                if(peakHistory.size() >= MIN_ACCELERATING_GESTURES){
                                    peakHistory.clear();
                                    knockKnockDetected();
                                }

                            }
                        }

                    }
                });
    }

    public void start(){
        if (!started){
            if(sensorSubscription != null) sensorSubscription.unsubscribe();

            if (reactiveSensors.hasSensor(Sensor.TYPE_GYROSCOPE)) {
                startSensor(Sensor.TYPE_GYROSCOPE, SensorManager.SENSOR_DELAY_NORMAL);
            } else if (reactiveSensors.hasSensor(Sensor.TYPE_ACCELEROMETER)) {
                startSensor(Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_UI);
            } else {
                BootstrapLogr.e(LOG_TAG, "Sensor Not found");
                Toast.makeText(BootstrapApp.applicationContext, BootstrapApp.applicationContext.getString(R.string.rotation_not_supported), Toast.LENGTH_SHORT).show();
            }
            // Set even when no sensor exists, so the toast appears once until stop is called.
            started = true;
        }
    }

    public void stop() {
        if (started) {
            if(sensorSubscription != null) sensorSubscription.unsubscribe();
            // Clearing the subscription lets a later start subscribe afresh.
            sensorSubscription = null;
            started = false;
        }
    }

}
