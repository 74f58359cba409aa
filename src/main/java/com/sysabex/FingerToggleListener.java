/*
 * On every camera state change, enabled or not, the activity's toggleCount goes back to zero.
 */
package com.sysabex;

final class FingerToggleListener implements org.zalranex.CameraHandler.StateListener {
    private FingerActivity activity;

    @Override
    public void onStateChanged(boolean enable) {
        this.activity.toggleCount = 0;
    }

    FingerToggleListener(FingerActivity activity) {
        this.activity = activity;
    }

}
