/*
 * Resizes the capture overlays to match the preview's height and, when the SDK enables an inline
 * guide, shows the two-thumb guide image and makes it blink. All of the work is in run(), and none
 * of it happens when the capture view has no overlay view. The animation's listener hides the
 * guide through HideGuideTask once the last repeat ends.
 */
package com.sysabex;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

final class InlineGuideLayout implements Runnable {

    final CaptureView captureView;

    InlineGuideLayout(CaptureView captureView) {
        this.captureView = captureView;
    }

    @Override
    public final void run() {
        if (this.captureView.overlayView != null) {
            ViewGroup.LayoutParams layoutParams = this.captureView.overlayView.getLayoutParams();
            // The preview's current height is read at each step; if the preview has not been laid
            // out yet it reports 0, and every overlay gets height 0.
            layoutParams.height = this.captureView.activity.findViewById(R.id.preview).getHeight();
            this.captureView.overlayView.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = this.captureView.activity.findViewById(R.id.info_layout).getLayoutParams();
            layoutParams2.height = this.captureView.activity.findViewById(R.id.preview).getHeight();
            this.captureView.activity.findViewById(R.id.info_layout).setLayoutParams(layoutParams2);
            ViewGroup.LayoutParams layoutParams3 = this.captureView.activity.findViewById(R.id.location_error_layout).getLayoutParams();
            layoutParams3.height = this.captureView.activity.findViewById(R.id.preview).getHeight();
            this.captureView.activity.findViewById(R.id.location_error_layout).setLayoutParams(layoutParams3);
            ViewGroup.LayoutParams layoutParams4 = this.captureView.activity.findViewById(R.id.scanner_overlay).getLayoutParams();
            layoutParams4.height = this.captureView.activity.findViewById(R.id.preview).getHeight();
            this.captureView.activity.findViewById(R.id.scanner_overlay).setLayoutParams(layoutParams4);
            // Any exception from the SDK lookup or the guide setup is printed and swallowed, and
            // the overlays resized above keep their new heights.
            try {
                if (IdentySdk.getInstance().isInlineGuide()) {
                    InlineGuideOption guideOption = IdentySdk.getInstance().getGuideOption();
                    ((ImageView) this.captureView.activity.findViewById(R.id.inline_guide)).setImageResource(R.drawable.twothumb_inline_guide);
                    ImageView view = (ImageView) this.captureView.activity.findViewById(R.id.inline_guide);
                    // Fades from opaque to transparent; repeat mode REVERSE plays alternate
                    // cycles backwards, so the guide blinks.
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(guideOption.getDuration());
                    animation.setInterpolator(new LinearInterpolator());
                    // The repeat count counts cycles after the first, so with REVERSE and 1 repeat
                    // the guide fades out and then back in, taking twice the duration.
                    animation.setRepeatCount(guideOption.getNumberOfRepeats());
                    animation.setRepeatMode(Animation.REVERSE);
                    ViewGroup.LayoutParams layoutParams5 = this.captureView.activity.findViewById(R.id.inline_guide).getLayoutParams();
                    layoutParams5.height = this.captureView.activity.findViewById(R.id.preview).getHeight();
                    this.captureView.activity.findViewById(R.id.inline_guide).setLayoutParams(layoutParams5);
                    view.setVisibility(View.VISIBLE);
                    // When the animation ends, the listener posts HideGuideTask, which clears the
                    // animation and sets the guide to GONE.
                    animation.setAnimationListener(new InlineGuideAnimationListener(this, view));
                    view.startAnimation(animation);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
