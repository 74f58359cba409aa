package com.sysabex;

import android.app.Activity;

import java.util.Calendar;
import java.util.List;

/**
 * Runs a capture screen's session: shows its messages, gathers the motion readings taken during
 * the capture and keeps the capture times and count.
 */
class CaptureHelper {
    static int processingMode;

    final Activity activity;
    final AccelerometerListener accelerometer;
    final GyroscopeListener gyroscope;
    List<Object[]> qualityMetrics;
    List<Object[]> deviceMetrics;
    float captureMetadata;
    long startTime = Calendar.getInstance().getTimeInMillis();
    long captureTime;
    long detectionTime;
    int attempts;

    CaptureHelper(Activity activity) {
        this.activity = activity;
        this.accelerometer = new AccelerometerListener(activity);
        this.gyroscope = new GyroscopeListener(activity);
        this.qualityMetrics = accelerometer.samples;
        this.deviceMetrics = gyroscope.samples;
    }

    void showStatus(int messageRes) {
        if (activity instanceof FingerActivity) {
            activity.runOnUiThread(new FingerActivity$HeaderUpdater((FingerActivity) activity, messageRes));
        }
    }

    /**
     * Starts a new attempt: the motion readings are taken again from now on.
     */
    void startPreview() {
        attempts++;
        startTime = Calendar.getInstance().getTimeInMillis();
        if (accelerometer.accelerometer != null) {
            accelerometer.sensorManager.registerListener(accelerometer, accelerometer.accelerometer, 3);
        }
        if (gyroscope.sensor != null) {
            gyroscope.sensorManager.registerListener(gyroscope, gyroscope.sensor, 3);
        }
    }

    /**
     * Ends the attempt: stops the motion readings and keeps the capture time.
     */
    void canClub() {
        accelerometer.sensorManager.unregisterListener(accelerometer);
        gyroscope.sensorManager.unregisterListener(gyroscope);
        captureTime = Calendar.getInstance().getTimeInMillis() - startTime;
    }

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    static Object dispatch(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }
}
