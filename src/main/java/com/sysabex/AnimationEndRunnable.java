/*
 * Posted to the UI thread when the inline guide fade ends; stops the image's animation and hides
 * it with GONE.
 */
package com.sysabex;

import android.view.View;

final class AnimationEndRunnable implements Runnable {
    private GuideAnimationListener listener;

    AnimationEndRunnable(GuideAnimationListener listener) {
        this.listener = listener;
    }

    public final void run() {
        this.listener.view.clearAnimation();
        this.listener.view.setVisibility(View.GONE);
    }
}
