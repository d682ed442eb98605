/*
 * Turns accelerometer readings into shake events. start registers for the default accelerometer
 * and stop unregisters. Each reading is scaled to g's and passed to the listener only when the
 * total exceeds the threshold and the last reported shake lies far enough back.
 */
package com.media.voice;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the phone through the accelerometer: a jolt well above gravity, at most
 * once per SHAKE_INTERVAL_MS.
 */
public class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.3f;
    private static final long SHAKE_INTERVAL_MS = 1500;

    public interface OnShakeListener {
        void onShake();
    }

    private final SensorManager sensorManager;
    private OnShakeListener listener;
    private long lastShakeTime;
    private boolean started;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public void start() {
        // started is true only when registration succeeded, so stop never unregisters a listener
        // that was not registered.
        if (started || sensorManager == null) return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (!started) return;
        sensorManager.unregisterListener(this);
        started = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Length of the acceleration vector in g. A phone at rest reads about 1 g. For example,
        // values (0, 0, 25) give about 2.55 g, which exceeds 2.3 and counts as a shake.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            long now = System.currentTimeMillis();
            // Drops jolts within 1500 ms of the last reported one. lastShakeTime starts at 0, so
            // the first shake always passes.
            if (now - lastShakeTime < SHAKE_INTERVAL_MS) return;
            lastShakeTime = now;
            if (listener != null) listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
