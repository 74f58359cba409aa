package com.sysabex;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;

import java.util.Date;
import java.util.Map;

import org.sysabex.opencv.core.Mat;

public final class FingerVerifyResult extends FingerResult {

    VerifyResult verifyResult;
    private FingerMatchSecLevel securityLevel;

    /**
     * The float f is truncated to int for the base class, so 0.9 becomes 0.
     */
    protected FingerVerifyResult(Hand hand, Finger finger, Date date, Map<Template, byte[]> map, double d, VerifyResult verifyResult, float f, int i, float f2, boolean z, Mat mat, String str, long j, long j2, long j3, CaptureExtra captureDetails, int i2, int i3, FingerDetectionMode fingerDetectionMode, FingerAS FingerAS) {
        super(hand, finger, date, map, d, (int) f, i, f2, z, mat, str, j, j2, j3, captureDetails, i2, i3, fingerDetectionMode, FingerAS);
        this.verifyResult = verifyResult;
        // The security level is read from verifyResult, so a null verifyResult throws here.
        this.securityLevel = verifyResult.matched_true_up_to_security_level;
    }
}
