/*
 * Reacts only to the end of the guide's blink animation, posting a HideGuideTask to the activity's
 * UI thread so the guide is hidden there.
 */
package com.sysabex;

import android.view.animation.Animation;
import android.widget.ImageView;

final class InlineGuideAnimationListener implements Animation.AnimationListener {

    private InlineGuideLayout layout;
    final ImageView guide;

    InlineGuideAnimationListener(InlineGuideLayout layout, ImageView imageView) {
        this.layout = layout;
        guide = imageView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Android views must be changed on the UI thread, hence runOnUiThread rather than a direct
        // call.
        layout.captureView.activity.runOnUiThread(new HideGuideTask(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
