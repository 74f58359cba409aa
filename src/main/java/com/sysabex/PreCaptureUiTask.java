/*
 * Runs on the handler once the pre-capture check passes: it starts the capture, shows the
 * capturing message without the flag that showMessage receives for errors, and resets the
 * countdown to 0.
 */
package com.sysabex;

import com.sysabex.listener.CaptureListener;

final class PreCaptureUiTask implements Runnable {

    private PreCaptureTask owner;

    PreCaptureUiTask(PreCaptureTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.captureView.beginCapture();
        CaptureListener callback = owner.captureView.callback;
        if (callback != null) {
            callback.showMessage(R.string.id_capturing, false);
        }
        owner.captureView.setCountdown(0);
    }
}
