package com.sysabex;

/**
 * Pushes the current hand to the tracker unless tracking is paused; any exception is swallowed.
 */
final class HandUpdateTask implements Runnable {
    private CaptureActivityBase captureActivityBase;

    HandUpdateTask(CaptureActivityBase captureActivityBase2) {
        this.captureActivityBase = captureActivityBase2;
    }

    public final void run() {
        try {
            CaptureBase error = this.captureActivityBase;
            if (!error.trackingPaused) {
                error.handTracker.update(error.hand, 8.0d, 8.0d, 8.0d);
            }
        } catch (Exception unused) {
        }
    }
}
