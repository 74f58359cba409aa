package com.sysabex;

import android.view.animation.Animation;
import android.widget.ImageView;

final class InlineGuideAnimationListener implements Animation.AnimationListener {

    private InlineGuideLayout layoutSync;
    final ImageView guide;

    InlineGuideAnimationListener(InlineGuideLayout layoutSync2, ImageView imageView) {
        layoutSync = layoutSync2;
        guide = imageView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hiding goes through runOnUiThread so the view is only changed on the UI thread, after
        // the last repeat.
        layoutSync.captureView.activity.runOnUiThread(new HideGuideTask(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
