package com.sysabex;

/**
 * Clears the inline guide's animation and hides it as GONE once its fade has ended.
 */
final class CaptureActivityBase$PreviewLayoutTask$FadeListener$GuideHider implements Runnable {
    private CaptureActivityBase$PreviewLayoutTask$FadeListener listener;

    CaptureActivityBase$PreviewLayoutTask$FadeListener$GuideHider(CaptureActivityBase$PreviewLayoutTask$FadeListener listener2) {
        this.listener = listener2;
    }

    public final void run() {
        this.listener.view.clearAnimation();
        this.listener.view.setVisibility(8);
    }
}
