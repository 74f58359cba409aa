/*
 * Posts HoldStillMessageRunnable to the activity's UI thread, and silently skips when the session
 * has no activity.
 */
package com.sysabex;

final class HoldStillRunnable implements Runnable {
    final CaptureSession owner;

    HoldStillRunnable(CaptureSession session) {
        owner = session;
    }

    public final void run() {

        if (owner.activity != null) {
            owner.activity.runOnUiThread(new HoldStillMessageRunnable(this));
        }
    }
}
