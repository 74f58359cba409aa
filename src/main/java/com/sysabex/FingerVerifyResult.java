/*
 * Holds the result of a verification. It passes the capture data to FingerResult with the float
 * score cut to an int, and keeps the VerifyResult along with the security level it reports.
 */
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
     * The float score is truncated to int for the base class, so 0.9 becomes 0.
     */
    protected FingerVerifyResult(Hand hand, Finger finger, Date captureDate, Map<Template, byte[]> templates, double ratio, VerifyResult verifyResult, float score, int status, float confidence, boolean accepted, Mat mat, String info, long captureStart, long captureEnd, long processingTime, CaptureExtra captureDetails, int streamIndex, int code, FingerDetectionMode detectionMode, FingerAS fingerAs) {
        super(hand, finger, captureDate, templates, ratio, (int) score, status, confidence, accepted, mat, info, captureStart, captureEnd, processingTime, captureDetails, streamIndex, code, detectionMode, fingerAs);
        this.verifyResult = verifyResult;
        // The level is copied once at construction, so later changes to that field of verifyResult
        // do not reach securityLevel; a null verifyResult throws NullPointerException here.
        this.securityLevel = verifyResult.matched_true_up_to_security_level;
    }
}
