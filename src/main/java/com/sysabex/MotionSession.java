/*
 * Pairs an activity with an accelerometer listener and a gyroscope listener, all built in the
 * constructor. listen registers whichever sensors exist and stopListening unregisters both, so the
 * two calls bracket the time readings are wanted. showStatus posts header messages only to a
 * FingerActivity.
 */
package com.sysabex;

import android.app.Activity;
import android.hardware.SensorManager;

/**
 * A capture screen's session: shows its messages and takes the motion readings while it listens.
 */
abstract class MotionSession {
    final Activity activity;
    final AccelerometerListener accelerometer;
    final GyroscopeListener gyroscope;

    MotionSession(Activity activity) {
        this.activity = activity;
        this.accelerometer = new AccelerometerListener(activity);
        this.gyroscope = new GyroscopeListener(activity);
    }

    void showStatus(int messageRes) {
        if (activity instanceof FingerActivity) {
            // Going through runOnUiThread lets a caller on any thread update the header. Any other
            // activity type gets no message.
            activity.runOnUiThread(new FingerHeaderUpdater((FingerActivity) activity, messageRes));
        }
    }

    /**
     * Starts taking the motion readings.
     */
    void listen() {
        // A null sensor is skipped, so the other one can still be registered.
        if (accelerometer.accelerometer != null) {
            accelerometer.sensorManager.registerListener(accelerometer, accelerometer.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (gyroscope.sensor != null) {
            gyroscope.sensorManager.registerListener(gyroscope, gyroscope.sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Stops taking the motion readings.
     */
    void stopListening() {
        // Both listeners are unregistered, even one that listen skipped because its sensor was
        // null.
        accelerometer.sensorManager.unregisterListener(accelerometer);
        gyroscope.sensorManager.unregisterListener(gyroscope);
    }
}
