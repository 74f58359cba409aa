/*
 * Last link of the inline guide chain (slide, then fade, then hide). When the fade animation ends,
 * it posts FingerGuideHideRunnable on the UI thread to clear the animation and hide the guide
 * image.
 */
package com.sysabex;

import android.view.animation.Animation;
import android.widget.ImageView;

final class FingerGuideFadeListener
    implements android.view.animation.Animation.AnimationListener
{
    final ImageView view;
    private FingerStartPreview owner;

    FingerGuideFadeListener(FingerStartPreview preview, ImageView imageview)
    {
        owner = preview;
        view = imageview;
    }

    public final void onAnimationEnd(Animation animation)
    {
        owner.owner.activity.runOnUiThread(new FingerGuideHideRunnable(this));
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
