/*
 * Runs 10 ms after a frame passes the pre-capture check: begins the session's capture, shows the
 * capturing message when a listener is set, and sets the countdown to 0.
 */
package com.sysabex;

final class CapturingStatusRunnable implements Runnable {
    private DetectionRunnable detection;

    CapturingStatusRunnable(DetectionRunnable detectionRunnable) {
        detection = detectionRunnable;
    }

    public final void run() {
        detection.owner.beginCapture();
        if (detection.owner.previewListener != null) {
            detection.owner.previewListener.showMessage(R.string.id_capturing, false);
        }
        detection.owner.showCountdown(0);
    }
}
