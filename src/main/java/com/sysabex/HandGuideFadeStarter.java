/*
 * Runs on the UI thread after the guide slide ends and replaces the slide with the fade animation
 * that the slide listener holds, starting it on the same view.
 */
package com.sysabex;

final class HandGuideFadeStarter implements Runnable {
    private HandGuideSlideListener listener;

    HandGuideFadeStarter(HandGuideSlideListener listener) {
        this.listener = listener;
    }

    public final void run() {
        this.listener.view.clearAnimation();
        this.listener.view.setAnimation(null);
        this.listener.view.startAnimation(this.listener.animation);
    }
}
