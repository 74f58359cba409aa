/*
 * A FingerCapture subtype that passes its four constructor arguments unchanged to FingerCapture
 * and keeps a verifyResult field that starts as null.
 */
package com.sysabex;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;

public final class VerifyFingerCapture extends FingerCapture {
    private VerifyResult verifyResult = null;

    public VerifyFingerCapture(int maxEms, Hand hand, Finger finger, FingerDetectionMode detectionMode) {
        super(maxEms, hand, finger, detectionMode);
    }
}
