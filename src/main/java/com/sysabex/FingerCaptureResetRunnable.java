package com.sysabex;

final class FingerCaptureResetRunnable
    implements Runnable
{
    private FingerCaptureTask owner;

    FingerCaptureResetRunnable(FingerCaptureTask task)
    {
        owner = task;
    }

    /**
     * Starts the capture, shows the capturing message and resets the countdown to zero.
     */
    public final void run()
    {
        owner.owner.beginCapture();
        BaseCapture state = owner.owner;
        int i = R.string.id_capturing;
        com.sysabex.listener.CaptureListener listener = state.callback;
        if (listener != null)
            listener.showMessage(i, false);
        owner.owner.setCountdown(0);
    }
}
