package com.sysabex;

import android.app.Activity;

import com.sysabex.enums.FingerDetectionMode;

/**
 * Progress helper of the four-finger screen: runs the capture of the mode's hand over the screen's
 * layout.
 */
final class ProgressHelper extends FingerState {
    final FingerActivity owner;
    final FingerDetectionMode mode;
    final int maxRetries;
    final int maxLines;
    final boolean guided;
    final CaptureActivityBase capture;

    ProgressHelper(Activity activity, FingerActivity owner, FingerDetectionMode mode, int maxRetries, int maxLines, boolean guided) {
        super(activity);
        this.owner = owner;
        this.mode = mode;
        this.maxRetries = maxRetries;
        this.maxLines = maxLines;
        this.guided = guided;
        this.capture = new CaptureActivityBase(activity, mode != null ? mode.getHand() : null);
        this.capture.start();
    }
}
