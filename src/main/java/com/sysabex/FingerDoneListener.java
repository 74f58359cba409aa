/*
 * Passes the done callback to the activity's onProcessingDone, then clears the static
 * FingerActivity.processing flag.
 */
package com.sysabex;

final class FingerDoneListener implements com.sysabex.callbacks.DoneCallback {
    private FingerActivity activity;

    @Override
    public void onDone() {
        this.activity.onProcessingDone();
        FingerActivity.processing = false;
    }

    FingerDoneListener(FingerActivity activity) {
        this.activity = activity;
    }

}
