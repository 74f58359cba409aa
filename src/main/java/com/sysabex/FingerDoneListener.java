package com.sysabex;

final class FingerDoneListener implements com.sysabex.callbacks.DoneCallback {
    private FingerActivity activity;

    @Override
    public void onDone() {
        // The static processing flag is cleared only after onProcessingDone returns. If that call
        // throws, the flag stays set.
        FingerActivity fingerActivity = this.activity;
        fingerActivity.onProcessingDone();
        FingerActivity.processing = false;
    }

    FingerDoneListener(FingerActivity activity) {
        this.activity = activity;
    }

}
