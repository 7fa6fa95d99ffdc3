// Stand-in for com.github.pwittchen:reactivesensors 0.1.x (RxJava 1), which is not served here.
package com.github.pwittchen.reactivesensors.library;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Stand-in for com.github.pwittchen:reactivesensors 0.1.x, the RxJava 1 line (not served here):
 * an Observable over SensorManager. Subscribing registers a listener for the default sensor of
 * the type; unsubscribing unregisters it.
 */
public class ReactiveSensors {
    private final SensorManager sensorManager;

    public ReactiveSensors(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public boolean hasSensor(int sensorType) {
        return sensorManager.getDefaultSensor(sensorType) != null;
    }

    /** Events of the default sensor of sensorType; fails at once when the device has none. */
    public Observable<ReactiveSensorEvent> observeSensor(int sensorType, int samplingPeriodInUs) {
        return Observable.unsafeCreate(subscriber -> {
            Sensor sensor = sensorManager.getDefaultSensor(sensorType);
            if (sensor == null) {
                subscriber.onError(new IllegalStateException("No sensor of type " + sensorType));
                return;
            }
            SensorEventListener listener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    if (!subscriber.isUnsubscribed()) subscriber.onNext(new ReactiveSensorEvent(event));
                }

                @Override
                public void onAccuracyChanged(Sensor changed, int accuracy) {
                    if (!subscriber.isUnsubscribed()) subscriber.onNext(new ReactiveSensorEvent(null));
                }
            };
            // Events arrive on the main looper whatever thread subscribes.
            sensorManager.registerListener(listener, sensor, samplingPeriodInUs, new Handler(Looper.getMainLooper()));
            subscriber.add(Subscriptions.create(() -> sensorManager.unregisterListener(listener)));
        });
    }
}
