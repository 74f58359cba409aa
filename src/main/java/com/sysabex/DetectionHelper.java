/*
 * Keeps the thumb screen's preview controller, detection mode and two flags, and builds and starts
 * its DetectionCaptureSession in the constructor.
 */
package com.sysabex;

import android.app.Activity;

import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.preview.PreviewController;

/**
 * Detection helper of the thumb screen: runs a DetectionCaptureSession over the screen's layout.
 */
final class DetectionHelper {
    final PreviewController preview;
    final FingerDetectionMode mode;
    final boolean guided;
    final boolean flipped;
    final DetectionCaptureSession session;

    DetectionHelper(Activity activity, PreviewController preview, FingerDetectionMode mode, boolean guided, boolean flipped) {
        this.preview = preview;
        this.mode = mode;
        this.guided = guided;
        this.flipped = flipped;
        this.session = new DetectionCaptureSession(activity);
        // start() posts the guide layout at once and the scanning animation 500 ms later on the
        // main thread.
        this.session.start();
    }
}
