/*
 * Closes the verification flow when the final alert is dismissed, finishing the activity with the
 * capture state's result keys.
 */
package com.sysabex;

import android.content.DialogInterface;

final class VerifyThumbFinishListener implements DialogInterface.OnDismissListener {

    private VerifyThumbMatchCallback callback;

    VerifyThumbFinishListener(VerifyThumbMatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The activity is reached through the callback that showed the alert.
        FingerActivity activity = this.callback.activity;
        activity.finishWithResult(activity.state.getResultKeys());
    }
}
