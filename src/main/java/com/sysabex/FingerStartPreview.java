/*
 * Sizes the preview view and the info, location-error and scanner-overlay layouts to the preview
 * container's current size. Then, when the SDK enables inline guides and inlineGuideMode is 1, it
 * shows the single-finger guide image. The guide slides in a direction chosen by hand, then fades
 * through FingerGuideSlideListener, then is hidden through FingerGuideFadeListener. Nothing
 * happens when previewView is null. Exceptions from the guide setup are printed and do not stop
 * the earlier resizing.
 */
package com.sysabex;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sysabex.enums.Hand;

final class FingerStartPreview
    implements Runnable
{
    final FingerCapture owner;

    FingerStartPreview(FingerCapture parent)
    {
        owner = parent;
    }

    public final void run()
    {
        if (owner.previewView != null)
        {
            android.view.ViewGroup.LayoutParams layoutparams = owner.previewView.getLayoutParams();
            // Before the preview container has been laid out, getHeight and getWidth return 0, and
            // every view resized here collapses to zero size.
            layoutparams.height = owner.activity.findViewById(R.id.preview).getHeight();
            layoutparams.width = owner.activity.findViewById(R.id.preview).getWidth();
            owner.previewView.setLayoutParams(layoutparams);
            android.view.ViewGroup.LayoutParams layoutparams1 = owner.activity.findViewById(R.id.info_layout).getLayoutParams();
            layoutparams1.height = owner.activity.findViewById(R.id.preview).getHeight();
            layoutparams1.width = owner.activity.findViewById(R.id.preview).getWidth();
            owner.activity.findViewById(R.id.info_layout).setLayoutParams(layoutparams1);
            android.view.ViewGroup.LayoutParams layoutparams2 = owner.activity.findViewById(R.id.location_error_layout).getLayoutParams();
            layoutparams2.height = owner.activity.findViewById(R.id.preview).getHeight();
            layoutparams2.width = owner.activity.findViewById(R.id.preview).getWidth();
            owner.activity.findViewById(R.id.location_error_layout).setLayoutParams(layoutparams2);
            android.view.ViewGroup.LayoutParams layoutparams3 = owner.activity.findViewById(R.id.scanner_overlay).getLayoutParams();
            layoutparams3.height = owner.activity.findViewById(R.id.preview).getHeight();
            layoutparams3.width = owner.activity.findViewById(R.id.preview).getWidth();
            owner.activity.findViewById(R.id.scanner_overlay).setLayoutParams(layoutparams3);
            try
            {
                // Both the global SDK switch and mode 1 must hold for the guide to show.
                if (IdentySdk.getInstance().isInlineGuide() && owner.inlineGuideMode == 1)
                {
                    InlineGuideOption inlineguideoption = IdentySdk.getInstance().getGuideOption();
                    ImageView imageview = (ImageView)owner.activity.findViewById(R.id.inline_guide);
                    Animation animation = AnimationUtils.loadAnimation(owner.activity, R.anim.identy_left_to_rights_slide);
                    AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
                    RelativeLayout.LayoutParams layoutparams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutparams4.setMargins(0, 0, 0, 0);
                    ((ImageView)owner.activity.findViewById(R.id.inline_guide)).setLayoutParams(layoutparams4);
                    ((ImageView)owner.activity.findViewById(R.id.inline_guide)).setImageResource(R.drawable.identy_single_finger_guide);
                    // A null or right hand mirrors the guide. scaleY -1 maps (x,y) to (x,-y), and
                    // the 180° rotation maps that to (-x,y), a horizontal flip. The slide then
                    // runs right to left.
                    if (owner.hand == null || !owner.hand.equals(Hand.LEFT))
                    {
                        owner.activity.findViewById(R.id.inline_guide).setScaleY(-1F);
                        owner.activity.findViewById(R.id.inline_guide).setRotation(180F);
                        animation = AnimationUtils.loadAnimation(owner.activity, R.anim.identy_right_to_left_slide);
                    } else
                    {
                        // Resets any rotation left by an earlier right-hand run.
                        owner.activity.findViewById(R.id.inline_guide).setRotation(0.0F);
                    }
                    alphaanimation.setDuration(inlineguideoption.getDuration());
                    alphaanimation.setInterpolator(new LinearInterpolator());
                    // In Android, repeatCount counts extra passes. With REVERSE, a value of 1
                    // fades out and then back in, taking twice the duration in total.
                    alphaanimation.setRepeatCount(inlineguideoption.getNumberOfRepeats());
                    // REVERSE: each repeat alternates between fading out and
                    // fading back in.
                    alphaanimation.setRepeatMode(Animation.REVERSE);
                    // The slide listener carries the fade, so the fade starts only once the slide
                    // ends.
                    animation.setAnimationListener(new FingerGuideSlideListener(this, imageview, alphaanimation));
                    // The slide runs once.
                    animation.setRepeatCount(0);
                    android.view.ViewGroup.LayoutParams layoutparams5 = owner.activity.findViewById(R.id.inline_guide).getLayoutParams();
                    // Only the height is matched to the preview; the width stays MATCH_PARENT from
                    // the params set above.
                    layoutparams5.height = owner.activity.findViewById(R.id.preview).getHeight();
                    owner.activity.findViewById(R.id.inline_guide).setLayoutParams(layoutparams5);
                    // The guide must show before the slide starts.
                    imageview.setVisibility(View.VISIBLE);
                    // The slide runs first; the fade is not started here.
                    imageview.startAnimation(animation);
                    // The fade listener can be attached after the slide has started, because the
                    // fade itself begins only when the slide ends.
                    alphaanimation.setAnimationListener(new FingerGuideFadeListener(this, imageview));
                }
            }
            catch (Exception exception)
            {
                // Printed and swallowed, so a failing guide never stops the preview from starting.
                exception.printStackTrace();
            }
        }
    }
}
