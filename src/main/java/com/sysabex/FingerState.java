package com.sysabex;

import android.app.Activity;

import java.util.Calendar;
import java.util.List;

/**
 * Progress of a capture screen: shows its messages, gathers the motion readings taken during the
 * capture and keeps the capture times and the attempt count.
 */
class FingerState extends MotionSession {
    static int captureMode;

    List<Object[]> accelerometerSamples;
    List<Object[]> gyroscopeSamples;
    float sessionInfo;
    long resumeTime = Calendar.getInstance().getTimeInMillis();
    long captureTime;
    int attemptCount;
    int offsetB;
    int offsetC;
    boolean completed;

    FingerState(Activity activity) {
        super(activity);
        this.accelerometerSamples = accelerometer.samples;
        this.gyroscopeSamples = gyroscope.samples;
        listen();
    }

    void showMessage(int messageRes) {
        showStatus(messageRes);
    }

    /**
     * Ends the capture: stops the motion readings and keeps the capture time.
     */
    void finishCapture() {
        stopListening();
        captureTime = Calendar.getInstance().getTimeInMillis() - resumeTime;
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
