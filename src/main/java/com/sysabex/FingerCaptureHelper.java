/*
 * Keeps the owning FingerActivity, detection mode, config and maxEms, and starts its CaptureView
 * already in the constructor, before any preview.
 */
package com.sysabex;

import android.app.Activity;

import com.sysabex.enums.FingerDetectionMode;

/**
 * Capture helper of the two-thumb screen: runs a CaptureView over the screen's layout.
 */
final class FingerCaptureHelper extends CaptureHelper {
    final FingerActivity owner;
    final FingerDetectionMode mode;
    final Object config;
    final int maxEms;
    final CaptureView captureView;

    FingerCaptureHelper(Activity activity, FingerActivity owner, FingerDetectionMode mode, Object config, int maxEms) {
        super(activity);
        this.owner = owner;
        this.mode = mode;
        this.config = config;
        this.maxEms = maxEms;
        this.captureView = new CaptureView(activity);
        this.captureView.start();
    }

    @Override
    void startPreview() {
        super.startPreview();
        // Cleared after the base preview starts, so a restarted preview begins with capturing
        // false.
        captureView.capturing = false;
    }
}
