package com.sysabex;

import android.view.View;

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
        // GONE, so the finished guide takes no layout space.
        listener.view.setVisibility(View.GONE);
    }
}
