/*
 * Starts a new capture when the location alert is dismissed, asking the activity to retake and
 * then to finish the current capture, in that order.
 */
package com.sysabex;

import android.content.DialogInterface;

final class VerifyThumbRetakeListener implements DialogInterface.OnDismissListener {

    private VerifyThumbMatchCallback callback;

    VerifyThumbRetakeListener(VerifyThumbMatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.callback.activity.retakeCapture();
        this.callback.activity.finishCapture();
    }
}
