package com.sysabex;

import com.sysabex.statusupdate.CaptureStatus;

final class CapturedRunnable implements Runnable {
    final CaptureSession owner;

    CapturedRunnable(CaptureSession session) {
        owner = session;
    }

    public final void run() {
        // On the UI thread, shows the captured message if a listener is set, then sets CAPTURED
        // status.
        owner.activity.runOnUiThread(new Runnable() {
            public final void run() {
                if (owner.previewListener != null) {
                    owner.previewListener.showMessage(R.string.id_captured, false);
                }
                owner.updateStatus(CaptureStatus.CAPTURED);
            }
        });
    }
}
