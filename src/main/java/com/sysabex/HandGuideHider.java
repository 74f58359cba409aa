/*
 * Ends the guide sequence on the UI thread by dropping the fade animation and setting the guide
 * image to GONE, which frees its layout space.
 */
package com.sysabex;

import android.view.View;

final class HandGuideHider implements Runnable {
    private HandGuideFadeListener listener;

    HandGuideHider(HandGuideFadeListener listener) {
        this.listener = listener;
    }

    public final void run() {
        this.listener.view.clearAnimation();
        this.listener.view.setVisibility(View.GONE);
    }
}
