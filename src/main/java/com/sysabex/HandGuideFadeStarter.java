package com.sysabex;

/**
 * Swaps the finished slide animation on the guide for the fade; clearing first stops the old
 * animation from lingering.
 */
final class CaptureActivityBase$PreviewLayoutTask$SlideListener$FadeStarter implements Runnable {
    private CaptureActivityBase$PreviewLayoutTask$SlideListener listener;

    CaptureActivityBase$PreviewLayoutTask$SlideListener$FadeStarter(CaptureActivityBase$PreviewLayoutTask$SlideListener listener2) {
        this.listener = listener2;
    }

    public final void run() {
        this.listener.view.clearAnimation();
        this.listener.view.setAnimation(null);
        CaptureActivityBase$PreviewLayoutTask$SlideListener slideListener = this.listener;
        slideListener.view.startAnimation(slideListener.animation);
    }
}
