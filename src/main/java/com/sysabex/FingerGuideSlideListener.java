/*
 * Listens to the guide's slide animation. It keeps the guide image and the fade animation so that,
 * when the slide ends, FingerGuideShowRunnable can start the fade on the UI thread.
 */
package com.sysabex;

import android.view.animation.Animation;
import android.widget.ImageView;

final class FingerGuideSlideListener
    implements android.view.animation.Animation.AnimationListener
{
    /**
     * The fade is built and configured by FingerStartPreview and only started here, after the
     * slide.
     */
    final Animation fadeAnimation;
    final ImageView view;
    private FingerStartPreview owner;

    FingerGuideSlideListener(FingerStartPreview preview, ImageView imageview, Animation animation)
    {
        owner = preview;
        view = imageview;
        fadeAnimation = animation;
    }

    public final void onAnimationEnd(Animation animation)
    {
        owner.owner.activity.runOnUiThread(new FingerGuideShowRunnable(this));
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
