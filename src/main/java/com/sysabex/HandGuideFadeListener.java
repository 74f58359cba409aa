/*
 * Final step of the inline-guide animation: when the fade on the guide image ends, it posts a
 * HandGuideHider to the UI thread, which clears the animation and hides the view.
 */
package com.sysabex;

import android.view.animation.Animation;
import android.widget.ImageView;

final class HandGuideFadeListener implements Animation.AnimationListener {
    final ImageView view;
    private HandPreviewLayoutTask task;

    HandGuideFadeListener(HandPreviewLayoutTask task, ImageView imageView) {
        this.task = task;
        this.view = imageView;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        this.task.captureActivityBase.activity.runOnUiThread(new HandGuideHider(this));
    }
}
