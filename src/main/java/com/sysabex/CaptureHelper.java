package com.sysabex;

import android.app.Activity;

import java.util.Calendar;
import java.util.List;

/**
 * Runs a capture screen's session: shows its messages, gathers the motion readings taken during
 * the capture and keeps the capture times and count.
 */
class CaptureHelper extends MotionSession {
    static int processingMode;

    List<Object[]> accelerometerSamples;
    List<Object[]> gyroscopeSamples;
    float captureMetadata;
    long startTime = Calendar.getInstance().getTimeInMillis();
    long captureTime;
    long detectionTime;
    int attempts;

    CaptureHelper(Activity activity) {
        super(activity);
        this.accelerometerSamples = accelerometer.samples;
        this.gyroscopeSamples = gyroscope.samples;
    }

    /**
     * Starts a new attempt: the motion readings are taken again from now on.
     */
    void startPreview() {
        attempts++;
        startTime = Calendar.getInstance().getTimeInMillis();
        listen();
    }

    /**
     * Ends the attempt: stops the motion readings and keeps the capture time.
     */
    void endAttempt() {
        stopListening();
        captureTime = Calendar.getInstance().getTimeInMillis() - startTime;
    }

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    static Object dispatch(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }
}
