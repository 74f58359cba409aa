package com.sysabex;

final class FingerCapture$StartPreview$SlideListener$ShowRunnable
    implements Runnable
{
    private FingerCapture$StartPreview$SlideListener listener;

    FingerCapture$StartPreview$SlideListener$ShowRunnable(FingerCapture$StartPreview$SlideListener slideListener)
    {
        listener = slideListener;
    }

    public final void run()
    {
        listener.view.clearAnimation();
        // Drops the finished slide first, so the fade is the only animation left on the view.
        listener.view.setAnimation(null);
        listener.view.startAnimation(listener.fadeAnimation);
    }
}
