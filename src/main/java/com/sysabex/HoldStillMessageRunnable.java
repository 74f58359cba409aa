/*
 * Runs on the UI thread after HoldStillRunnable posts it, and shows the hold-still message through
 * the session's preview listener if one is set.
 */
package com.sysabex;

final class HoldStillMessageRunnable implements Runnable {
    private HoldStillRunnable holdStill;

    HoldStillMessageRunnable(HoldStillRunnable holdStillRunnable) {
        holdStill = holdStillRunnable;
    }

    public final void run() {
        if (holdStill.owner.previewListener != null) {
            holdStill.owner.previewListener.showMessage(R.string.id_hold_0, true);
        }
    }
}
