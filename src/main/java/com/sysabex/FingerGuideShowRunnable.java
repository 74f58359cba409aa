/*
 * Runs when the guide slide ends. It clears the slide animation from the image and starts the fade
 * animation on it.
 */
package com.sysabex;

final class FingerGuideShowRunnable
    implements Runnable
{
    private FingerGuideSlideListener listener;

    FingerGuideShowRunnable(FingerGuideSlideListener slideListener)
    {
        listener = slideListener;
    }

    public final void run()
    {
        listener.view.clearAnimation();
        listener.view.setAnimation(null);
        listener.view.startAnimation(listener.fadeAnimation);
    }
}
