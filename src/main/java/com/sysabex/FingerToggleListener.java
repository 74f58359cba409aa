package com.sysabex;

final class FingerToggleListener implements org.zalranex.CameraHandler.StateListener {
    private FingerActivity otherActivity;

    @Override
    public void onStateChanged(boolean enable) {
        this.otherActivity.toggleCount = 0;
    }

    FingerToggleListener(FingerActivity activity) {
        this.otherActivity = activity;
    }

}
