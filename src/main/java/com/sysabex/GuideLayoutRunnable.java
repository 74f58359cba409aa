/*
 * Sizes the detection view and three overlay layouts to the preview's current width and height.
 * When the SDK enables an inline guide, it also shows the thumb guide image stretched to the
 * preview height and fades it with an alpha animation. The duration and repeat count come from the
 * SDK's guide option, and GuideAnimationListener hides the image when the animation finishes.
 * Nothing happens when the session has no detection view.
 */
package com.sysabex;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

final class GuideLayoutRunnable implements Runnable {
    final DetectionCaptureSession owner;

    GuideLayoutRunnable(DetectionCaptureSession session) {
        owner = session;
    }

    public final void run() {
        // The preview's size is read when this runs, and getWidth and getHeight return 0 before
        // layout, so running earlier would shrink these views to nothing.
        if (owner.detectionView != null) {
            android.view.ViewGroup.LayoutParams layoutparams = owner.detectionView.getLayoutParams();
            layoutparams.height = owner.activity.findViewById(R.id.preview).getHeight();
            layoutparams.width = owner.activity.findViewById(R.id.preview).getWidth();
            owner.detectionView.setLayoutParams(layoutparams);
            // The same preview size is copied onto info_layout, location_error_layout and
            // scanner_overlay, so all four views share its dimensions.
            layoutparams = owner.activity.findViewById(R.id.info_layout).getLayoutParams();
            layoutparams.height = owner.activity.findViewById(R.id.preview).getHeight();
            layoutparams.width = owner.activity.findViewById(R.id.preview).getWidth();
            owner.activity.findViewById(R.id.info_layout).setLayoutParams(layoutparams);
            layoutparams = owner.activity.findViewById(R.id.location_error_layout).getLayoutParams();
            layoutparams.height = owner.activity.findViewById(R.id.preview).getHeight();
            layoutparams.width = owner.activity.findViewById(R.id.preview).getWidth();
            owner.activity.findViewById(R.id.location_error_layout).setLayoutParams(layoutparams);
            layoutparams = owner.activity.findViewById(R.id.scanner_overlay).getLayoutParams();
            layoutparams.height = owner.activity.findViewById(R.id.preview).getHeight();
            layoutparams.width = owner.activity.findViewById(R.id.preview).getWidth();
            owner.activity.findViewById(R.id.scanner_overlay).setLayoutParams(layoutparams);
            InlineGuideOption mInlineGuideOption = null;
            // Exceptions from the SDK or from a missing view are printed and stop only the guide
            // setup; the resizing above has already been applied.
            try {
                if (IdentySdk.getInstance().isInlineGuide()) {
                    mInlineGuideOption = IdentySdk.getInstance().getGuideOption();
                    ((ImageView) this.owner.activity.findViewById(R.id.inline_guide)).setImageResource(R.drawable.identy_thumb_guide);
                    ImageView overlayImage = (ImageView) this.owner.activity.findViewById(R.id.inline_guide);

                    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) overlayImage.getLayoutParams();


                    // Fades from fully opaque to fully transparent at a constant rate over the
                    // option's duration in milliseconds.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(mInlineGuideOption.getDuration());
                    alphaAnimation.setInterpolator(new LinearInterpolator());
                    alphaAnimation.setRepeatCount(mInlineGuideOption.getNumberOfRepeats());
                    // Each repeat adds one play and REVERSE alternates the direction, so with 1
                    // repeat the guide fades out, fades back in, and is then hidden by the
                    // listener.
                    alphaAnimation.setRepeatMode(Animation.REVERSE);

                    ViewGroup.LayoutParams layoutparams1 = owner.activity.findViewById(R.id.inline_guide).getLayoutParams();
                    // Only the height is matched to the preview; the guide keeps its own width.
                    layoutparams1.height = owner.activity.findViewById(R.id.preview).getHeight();
                    owner.activity.findViewById(R.id.inline_guide).setLayoutParams(layoutparams1);
                    // The end listener leaves the image GONE, so each run makes it visible again
                    // before animating.
                    overlayImage.setVisibility(View.VISIBLE);
                    alphaAnimation.setAnimationListener(new GuideAnimationListener(this, overlayImage));
                    overlayImage.startAnimation(alphaAnimation);

                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
