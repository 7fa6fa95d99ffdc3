/*
 * Watches the accelerometer and forwards a reading to one listener only when the length of the
 * acceleration vector reaches a fixed threshold. The constructor picks the threshold and looks up
 * the sensor. startAccelerometer stores the listener and registers for events, and
 * unregisterListener stops them. Readings below the threshold are dropped without notice.
 */
package com.eldelio.passapp.bluetooth.nok_nok.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.belvelor.util.BootstrapLogr;

public class AccelerometerSensor implements SensorEventListener {

    private final SensorManager sensorManager;
    private float ACCELERATION_THREAD;
    Sensor accelerometer;
    AccelerationEventListener accelerationListener;
    String manufacturer = Build.MANUFACTURER;
    private final String LOG_TAG = getClass().getSimpleName();
    public AccelerometerSensor(Context context) {
        // The match on Build.MANUFACTURER is case sensitive; a value containing samsung gives 15,
        // any other gives 25, in the sensor's m/s² units.
        ACCELERATION_THREAD = manufacturer.contains("samsung") ? 15.0f : 25.0f;
        BootstrapLogr.e(LOG_TAG, ACCELERATION_THREAD + " blablabalbala " );
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Squaring both sides avoids a square root; with threshold 15, the reading (10, 10, 5)
        // gives 225 against 225 and is forwarded.
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // compares the squared magnitude with the squared threshold
        if (x * x + y * y + z * z >= ACCELERATION_THREAD * ACCELERATION_THREAD) {
            if (accelerationListener != null) {
                accelerationListener.isAccelerating(x, y, z);
            }
        }
    }

    /**
     * rate goes to registerListener as the sampling period, either a SENSOR_DELAY constant or
     * microseconds; the listener is stored first so the earliest event finds it.
     */
    public void startAccelerometer(int rate, AccelerationEventListener accelerationEventListener) {
        this.accelerationListener = accelerationEventListener;
        sensorManager.registerListener(this, accelerometer, rate);

    }

    public void unregisterListener() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    public interface AccelerationEventListener {
        void isAccelerating(float x, float y, float z);
    }
}
