/*
 * Runnable that stops the guide image's animation and sets it to GONE, reaching the ImageView
 * through the listener that created it.
 */
package com.sysabex;

import android.view.View;
import android.widget.ImageView;

final class HideGuideTask implements Runnable {

    private InlineGuideAnimationListener listener;

    HideGuideTask( InlineGuideAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ImageView imageView = this.listener.guide;
        imageView.clearAnimation();
        imageView.setVisibility(View.GONE);
    }
}
