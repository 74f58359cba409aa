package com.sysabex;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Chains the guide animations: when the slide ends, the stored fade animation is started on the
 * same image.
 */
final class FingerCapture$StartPreview$SlideListener
    implements android.view.animation.Animation.AnimationListener
{
    final Animation fadeAnimation;
    final ImageView view;
    private FingerCapture$StartPreview owner;

    FingerCapture$StartPreview$SlideListener(FingerCapture$StartPreview preview, ImageView imageview, Animation animation)
    {
        owner = preview;
        view = imageview;
        fadeAnimation = animation;
    }

    public final void onAnimationEnd(Animation animation)
    {
        // Posted through runOnUiThread so the view is only changed on the UI thread.
        owner.owner.activity.runOnUiThread(new FingerCapture$StartPreview$SlideListener$ShowRunnable(this));
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
