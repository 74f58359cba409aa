package com.sysabex;

final class FingerCapture$StartPreview$FadeListener$HideRunnable
    implements Runnable
{
    private FingerCapture$StartPreview$FadeListener listener;

    FingerCapture$StartPreview$FadeListener$HideRunnable(FingerCapture$StartPreview$FadeListener fadeListener)
    {
        listener = fadeListener;
    }

    public final void run()
    {
        listener.view.clearAnimation();
        // 8 is GONE, so the finished guide takes no layout space.
        listener.view.setVisibility(8);
    }
}
