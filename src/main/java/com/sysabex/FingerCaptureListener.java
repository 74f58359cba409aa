/*
 * Holds only the activity from its constructor, and relays each engine callback on the calling
 * thread with no checks or conversion.
 */
package com.sysabex;

import com.engine.detection.device.bridge.CaptureEngine;

/**
 * Passes capture engine progress straight to the activity's onCaptureUpdate.
 */
final class FingerCaptureListener implements CaptureEngine.UpdateListener {
    private FingerActivity activity;

    @Override
    public void onUpdate(int percentage, int imageIndex) {
        this.activity.onCaptureUpdate(percentage, imageIndex);
    }

    FingerCaptureListener(FingerActivity activity) {
        this.activity = activity;
    }

}
