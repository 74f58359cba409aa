/*
 * Sizes the capture screen's overlays to the camera preview and starts the inline hand guide. The
 * overlay, info, location-error and scanner layouts each take the preview's current width and
 * height, so this task must run after the preview has been laid out. If the SDK enables the inline
 * guide, the guide image is oriented by hand and guideFlipped, slides across once, and then fades
 * through the chain HandGuideSlideListener, HandGuideFadeStarter, HandGuideFadeListener,
 * HandGuideHider. Nothing happens when overlayView is null.
 */
package com.sysabex;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.sysabex.enums.Hand;

final class HandPreviewLayoutTask implements Runnable {
    final CaptureActivityBase captureActivityBase;
    private long startTime;

    HandPreviewLayoutTask(CaptureActivityBase captureActivityBase, long startTime) {
        this.captureActivityBase = captureActivityBase;
        this.startTime = startTime;
    }

    public final void run() {
        Animation translateAnimation;
        CaptureActivityBase base = this.captureActivityBase;
        View view = base.overlayView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // getHeight and getWidth return 0 before the preview is laid out, which would collapse
            // every overlay sized here.
            layoutParams.height = base.activity.findViewById(R.id.preview).getHeight();
            layoutParams.width = base.activity.findViewById(R.id.preview).getWidth();
            base.overlayView.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = base.activity.findViewById(R.id.info_layout).getLayoutParams();
            layoutParams2.height = base.activity.findViewById(R.id.preview).getHeight();
            layoutParams2.width = base.activity.findViewById(R.id.preview).getWidth();
            base.activity.findViewById(R.id.info_layout).setLayoutParams(layoutParams2);
            ViewGroup.LayoutParams layoutParams3 = base.activity.findViewById(R.id.location_error_layout).getLayoutParams();
            layoutParams3.height = base.activity.findViewById(R.id.preview).getHeight();
            layoutParams3.width = base.activity.findViewById(R.id.preview).getWidth();
            base.activity.findViewById(R.id.location_error_layout).setLayoutParams(layoutParams3);
            ViewGroup.LayoutParams layoutParams4 = base.activity.findViewById(R.id.scanner_overlay).getLayoutParams();
            layoutParams4.height = base.activity.findViewById(R.id.preview).getHeight();
            layoutParams4.width = base.activity.findViewById(R.id.preview).getWidth();
            base.activity.findViewById(R.id.scanner_overlay).setLayoutParams(layoutParams4);
            // Failures during guide setup are printed and swallowed, leaving the resized layouts
            // in place.
            try {
                IdentySdk instance = IdentySdk.getInstance();
                if (instance.isInlineGuide()) {
                    InlineGuideOption guideOption = IdentySdk.getInstance().getGuideOption();
                    // The default left-to-right slide is used unchanged only for the left hand
                    // without guideFlipped.
                    Animation translateAnimation2 = AnimationUtils.loadAnimation(this.captureActivityBase.activity, R.anim.identy_left_to_rights_slide);
                    ((ImageView) this.captureActivityBase.activity.findViewById(R.id.inline_guide)).setImageResource(R.drawable.identy_guide);
                    // Any hand other than the left one gets a mirrored guide sliding the other way; guideFlipped reverses the direction.
                    if (this.captureActivityBase.hand == null || !this.captureActivityBase.hand.equals(Hand.LEFT)) {
                        // A vertical scale of -1 combined with a 180 degree rotation gives a
                        // horizontal mirror, since the rotation alone flips both axes.
                        this.captureActivityBase.activity.findViewById(R.id.inline_guide).setScaleY(-1.0f);
                        this.captureActivityBase.activity.findViewById(R.id.inline_guide).setRotation(180.0f);
                        translateAnimation = AnimationUtils.loadAnimation(this.captureActivityBase.activity, R.anim.identy_right_to_left_slide);
                        if (this.captureActivityBase.guideFlipped) {
                            // With the rotation back at 0, only the vertical scale of -1 remains,
                            // so the image is mirrored top to bottom and slides left to right.
                            this.captureActivityBase.activity.findViewById(R.id.inline_guide).setRotation(0.0f);
                            translateAnimation = AnimationUtils.loadAnimation(this.captureActivityBase.activity, R.anim.identy_left_to_rights_slide);
                        }
                    } else {
                        // Left hand: the image stays unrotated and slides left to right, while
                        // guideFlipped turns it 180 degrees and slides it right to left.
                        this.captureActivityBase.activity.findViewById(R.id.inline_guide).setRotation(0.0f);
                        translateAnimation = translateAnimation2;
                        if (this.captureActivityBase.guideFlipped) {
                            this.captureActivityBase.activity.findViewById(R.id.inline_guide).setRotation(180.0f);
                            translateAnimation = AnimationUtils.loadAnimation(this.captureActivityBase.activity, R.anim.identy_right_to_left_slide);
                        }
                    }
                    ImageView imageView = (ImageView) this.captureActivityBase.activity.findViewById(R.id.inline_guide);
                    // Fades from opaque to transparent; repeat mode REVERSE alternates
                    // direction, so 2 repeats give out, in, out and end transparent.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    // The duration applies to each pass, so the fade lasts repeats + 1 durations;
                    // for example, 500 ms with 2 repeats takes 1500 ms.
                    alphaAnimation.setDuration(guideOption.getDuration());
                    alphaAnimation.setInterpolator(new LinearInterpolator());
                    alphaAnimation.setRepeatCount(guideOption.getNumberOfRepeats());
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    translateAnimation.setAnimationListener(new HandGuideSlideListener(this, imageView, alphaAnimation));
                    // The slide plays exactly once, so its end fires the listener that starts the
                    // fade.
                    translateAnimation.setRepeatCount(0);
                    // Only the height is matched to the preview, and the width keeps its layout
                    // value.
                    ViewGroup.LayoutParams layoutParams5 = base.activity.findViewById(R.id.inline_guide).getLayoutParams();
                    layoutParams5.height = base.activity.findViewById(R.id.preview).getHeight();
                    this.captureActivityBase.activity.findViewById(R.id.inline_guide).setLayoutParams(layoutParams5);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.startAnimation(translateAnimation);
                    // Attaching this listener after starting the slide works because the fade only
                    // begins when the slide ends.
                    alphaAnimation.setAnimationListener(new HandGuideFadeListener(this, imageView));
                    ElapsedLogger.log("PREVIEW SET UP ", this.startTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
