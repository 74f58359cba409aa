/*
 * A second CaptureEngine listener for FingerActivity, reporting a main status and an image status
 * through onCaptureUpdate, the same method that takes percentage and image index.
 */
package com.sysabex;

import com.engine.detection.device.bridge.CaptureEngine;

final class FingerResultListener implements CaptureEngine.UpdateListener {
    private FingerActivity activity;

    @Override
    public void onUpdate(int mainStatus, int imageStatus) {
        // Same forwarding as FingerCaptureListener, to the same handler.
        this.activity.onCaptureUpdate(mainStatus, imageStatus);
    }

    FingerResultListener(FingerActivity activity) {
        this.activity = activity;
    }

}
