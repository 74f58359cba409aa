/*
 * Listens for the end of the inline guide's fade animation and posts AnimationEndRunnable onto the
 * activity's UI thread to hide the image; the start and repeat callbacks do nothing.
 */
package com.sysabex;

import android.view.animation.Animation;
import android.widget.ImageView;

final class GuideAnimationListener implements Animation.AnimationListener {
    final ImageView view;
    private GuideLayoutRunnable guide;


    GuideAnimationListener(GuideLayoutRunnable guideLayoutRunnable, ImageView imageView) {
        guide = guideLayoutRunnable;
        view = imageView;
    }

    public final void onAnimationEnd(Animation animation) {
        guide.owner.activity.runOnUiThread(new AnimationEndRunnable(this));
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
