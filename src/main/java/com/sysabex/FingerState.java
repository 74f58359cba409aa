package com.sysabex;

import android.app.Activity;

import java.util.Calendar;
import java.util.List;

/**
 * Progress of a capture screen: shows its messages, gathers the motion readings taken during the
 * capture and keeps the capture times and the attempt count.
 */
class FingerState {
    static int captureMode;

    final Activity activity;
    final AccelerometerListener accelerometer;
    final GyroscopeListener gyroscope;
    List<Object[]> hands;
    List<Object[]> fingers;
    float sessionInfo;
    long resumeTime = Calendar.getInstance().getTimeInMillis();
    long timeC;
    int attemptCount;
    int offsetB;
    int offsetC;
    boolean completed;

    FingerState(Activity activity) {
        this.activity = activity;
        this.accelerometer = new AccelerometerListener(activity);
        this.gyroscope = new GyroscopeListener(activity);
        this.hands = accelerometer.samples;
        this.fingers = gyroscope.samples;
        if (accelerometer.accelerometer != null) {
            accelerometer.sensorManager.registerListener(accelerometer, accelerometer.accelerometer, 3);
        }
        if (gyroscope.sensor != null) {
            gyroscope.sensorManager.registerListener(gyroscope, gyroscope.sensor, 3);
        }
    }

    void showMessage(int messageRes) {
        if (activity instanceof FingerActivity) {
            activity.runOnUiThread(new FingerActivity$HeaderUpdater((FingerActivity) activity, messageRes));
        }
    }

    /**
     * Ends the capture: stops the motion readings and keeps the capture time.
     */
    void finishCapture() {
        accelerometer.sensorManager.unregisterListener(accelerometer);
        gyroscope.sensorManager.unregisterListener(gyroscope);
        timeC = Calendar.getInstance().getTimeInMillis() - resumeTime;
        attemptCount++;
    }

    void complete() {
        completed = true;
    }

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    static Object computeHash(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }
}
