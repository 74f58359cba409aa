/*
 * Runs 10 ms after the pre-capture check passes in FingerCaptureTask. It starts the capture, shows
 * the capturing message and sets the countdown to 0.
 */
package com.sysabex;

final class FingerCaptureResetRunnable
    implements Runnable
{
    private FingerCaptureTask owner;

    FingerCaptureResetRunnable(FingerCaptureTask task)
    {
        owner = task;
    }

    public final void run()
    {
        owner.owner.beginCapture();
        com.sysabex.listener.CaptureListener listener = owner.owner.callback;
        if (listener != null)
            listener.showMessage(R.string.id_capturing, false);
        owner.owner.setCountdown(0);
    }
}
