/*
 * Links the guide's slide animation to its fade: when the slide ends, it posts a
 * HandGuideFadeStarter to the UI thread, which starts the stored fade animation on the same view.
 */
package com.sysabex;

import android.view.animation.Animation;
import android.widget.ImageView;

final class HandGuideSlideListener implements Animation.AnimationListener {
    /**
     * The fade to run next, not the slide that this listener is attached to.
     */
    final Animation animation;
    final ImageView view;
    private HandPreviewLayoutTask task;

    HandGuideSlideListener(HandPreviewLayoutTask task, ImageView imageView, Animation animation) {
        this.task = task;
        this.view = imageView;
        this.animation = animation;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        this.task.captureActivityBase.activity.runOnUiThread(new HandGuideFadeStarter(this));
    }
}
