package com.eldelio.passapp.bluetooth.nok_nok.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Orientation provider based on the Android orientation sensor.
 */

public class Orientation implements SensorEventListener, AccelerometerSensor.AccelerationEventListener {

    /**
     * The delay between readings from the accelerometer.
     */
    private static final int SENSOR_DELAY_MICROS = 16 * 1000;

    private static final String LOG_TAG = Orientation.class.getSimpleName();
    private float pitch;
    private float roll;
    boolean shakeEnabled = true;
    /**
     * The sensor manager which we use to listen to the sensors.
     */
    private final SensorManager mSensorManager;
    private final WindowManager windowManager;
    private final AccelerometerSensor accelerometerSensor;
    /**
     * The optional rotation sensor we use for monitoring the devices orientation in space. If null then the device does not support this sensor type.
     */
    @Nullable
    private final Sensor mRotationSensor;

    /**
     * The listener currently listening to this orientation provider.
     */
    private Listener mListener;

    /**
     * The last accuracy we recorded.
     */
    private int mLastAccuracy;

    public Orientation(Context context) {
        WeakReference weakReference = new WeakReference<>(context);

        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A rotation vector sensor which, from the documentation, seems to be the ideal combination of gyroscope and accelerometer.
        mRotationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

        accelerometerSensor = new AccelerometerSensor(context);
    }

    /**
     * @param r         the rotation vector.
     * @param timestamp the timestamp of the sensor event
     */
    private void updateOrientation(float[] r, long timestamp) {
        float[] rotatedMatrix = new float[9];
        SensorManager.getRotationMatrixFromVector(rotatedMatrix, r);
        final int worldAxisX;
        final int worldAxisY;

        /**
         * Based on the rotation sensor we now need to remap based on how the camera is currently being held by the user - otherwise the values are offset incorrectly.
         */
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                worldAxisX = SensorManager.AXIS_Z;
                worldAxisY = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                worldAxisX = SensorManager.AXIS_MINUS_X;
                worldAxisY = SensorManager.AXIS_MINUS_Z;
                break;
            case Surface.ROTATION_270:
                worldAxisX = SensorManager.AXIS_MINUS_Z;
                worldAxisY = SensorManager.AXIS_X;
                break;
            case Surface.ROTATION_0:
            default:
                worldAxisX = SensorManager.AXIS_X;
                worldAxisY = SensorManager.AXIS_Z;
                break;
        }

        float[] adjustedRotationMatrix = new float[9];
        SensorManager.remapCoordinateSystem(rotatedMatrix, worldAxisX, worldAxisY, adjustedRotationMatrix);

        // Transform rotation matrix into azimuth, pitch and roll
        float[] orientation = new float[3];
        SensorManager.getOrientation(adjustedRotationMatrix, orientation);

        pitch = orientation[1] * -57;
        roll = orientation[2] * -57;
    }

    @Override
    public void isAccelerating(float x, float y, float z) {

        if (!shakeEnabled) {
            mListener.shakeOnAcceleration(x,y,z);
        }
        if (mListener != null){
            mListener.onOrientationChanged(pitch, roll);
        }

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (mLastAccuracy != accuracy) {
            mLastAccuracy = accuracy;
        }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {

        if (mListener == null) {
            return;
        }
        if (mLastAccuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            return;
        }

        if (event.sensor == mRotationSensor) {
            updateOrientation(event.values, event.timestamp);
        }
    }


    public void startListening(Listener listener) {
        if (mListener == listener) {
            return;
        }
        mListener = listener;
        accelerometerSensor.startAccelerometer(SENSOR_DELAY_MICROS, this);

        if (mRotationSensor == null) {
            mListener.rotationSensorNotSupported();
            shakeEnabled = false;
        } else {
            mSensorManager.registerListener(this, mRotationSensor, SENSOR_DELAY_MICROS);
        }
    }

    public void stopListening() {
        mSensorManager.unregisterListener(this);
        accelerometerSensor.unregisterListener();
        mListener = null;
    }

    /**
     * The listener that listen to events from the orientation listener.
     */
    public interface Listener {
        void onOrientationChanged(float pitch, float roll);
        void shakeOnAcceleration(float x,float y,float z);
        void rotationSensorNotSupported();

    }
}
