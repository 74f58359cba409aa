package com.sysabex;

final class FingerGuideHideRunnable
    implements Runnable
{
    private FingerGuideFadeListener listener;

    FingerGuideHideRunnable(FingerGuideFadeListener fadeListener)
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
