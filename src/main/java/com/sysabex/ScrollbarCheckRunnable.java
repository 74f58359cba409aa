/*
 * Starts the match overlay animation with the session's overlay code and three 3.2 values, only
 * while fading is not done and the SDK has no fingerprint drawable; errors are ignored.
 */
package com.sysabex;

final class ScrollbarCheckRunnable implements Runnable {
    private DetectionCaptureSession detection;

    ScrollbarCheckRunnable(DetectionCaptureSession session) {
        detection = session;
    }

    public final void run() {
        try {
            if (!detection.fadingDone) {
                if (IdentySdk.getInstance().getFingerPrintDrawable() != 0) {
                    return;
                }
                detection.matchOverlay.startMatchAnimation(detection.overlayCode, 3.2d, 3.2d, 3.2d);
            }
        } catch (Exception ignored) {
        }
    }
}
