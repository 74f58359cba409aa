package com.sysabex;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Chains the guide's slide into its fade: when the slide ends, the stored fade animation is
 * started on the UI thread.
 */
final class HandGuideSlideListener implements Animation.AnimationListener {
    final Animation animation;
    final ImageView view;
    private HandPreviewLayoutTask task;

    HandGuideSlideListener(HandPreviewLayoutTask task2, ImageView imageView, Animation animation2) {
        this.task = task2;
        this.view = imageView;
        this.animation = animation2;
    }

    public final void onAnimationRepeat(Animation animation2) {
    }

    public final void onAnimationStart(Animation animation2) {
    }

    public final void onAnimationEnd(Animation animation2) {
        this.task.captureActivityBase.activity.runOnUiThread(new HandGuideFadeStarter(this));
    }
}
