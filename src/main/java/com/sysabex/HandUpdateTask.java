/*
 * Refreshes the hand tracker once for the current hand, passing 8.0 for all three numeric
 * arguments, unless tracking is paused, and ignores any exception.
 */
package com.sysabex;

final class HandUpdateTask implements Runnable {
    private CaptureActivityBase captureActivityBase;

    HandUpdateTask(CaptureActivityBase captureActivityBase) {
        this.captureActivityBase = captureActivityBase;
    }

    public final void run() {
        try {
            CaptureBase base = this.captureActivityBase;
            if (!base.trackingPaused) {
                base.handTracker.update(base.hand, 8.0d, 8.0d, 8.0d);
            }
        } catch (Exception unused) {
        }
    }
}
