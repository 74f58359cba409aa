package com.sysabex;

import android.app.Activity;

import com.sysabex.enums.FingerDetectionMode;

/**
 * Prepares finger detection for a mode once the licence has been validated.
 */
final class DetectorInitializer {
    final Activity activity;
    final FingerDetectionMode mode;
    final boolean guided;
    final boolean flipped;

    DetectorInitializer(Activity activity, boolean guided, FingerDetectionMode mode, boolean flipped) {
        this.activity = activity;
        this.guided = guided;
        this.mode = mode;
        this.flipped = flipped;
    }
}
