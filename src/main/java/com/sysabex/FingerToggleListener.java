package com.sysabex;

final class FingerActivity$ToggleListener implements org.zalranex.CameraHandler.StateListener {
    private FingerActivity otherActivity;

    @Override
    public void onStateChanged(boolean enable) {
        this.otherActivity.toggleCount = 0;
    }

    FingerActivity$ToggleListener(FingerActivity activity) {
        this.otherActivity = activity;
    }

}
