package com.sysabex;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.sysabex.opencv.core.Mat;

/**
 * One finger found in a captured frame, with its image, templates and quality and liveness scores.
 */
class FingerDetection {
    Hand detectedHand;
    Finger detectedFinger;
    FingerDetectionMode detectionMode;
    Date captureDate = new Date();
    Mat image;
    String description = "";
    Map<Template, byte[]> metadata = new HashMap<>();
    FingerAS antiSpoofInfo;
    double matchScore;
    int qualityScore;
    int captureIndex;
    boolean qualityPassed;
    int nfiq;
    int livenessLevel;
    boolean live;
    float focus;
    float coverage;
    float spoofScore;
    float brightness;
    float contrast;
    float sharpness;

    Hand getHand() {
        return detectedHand;
    }

    Finger getFinger() {
        return detectedFinger;
    }

    Map<Template, byte[]> getMetadata() {
        return metadata;
    }

    FingerAS getAntiSpoofResult() {
        return antiSpoofInfo;
    }

    int getNfiq() {
        return nfiq;
    }

    int getLivenessLevel() {
        return livenessLevel;
    }

    boolean isLive() {
        return live;
    }

    float getFocus() {
        return focus;
    }

    float getCoverage() {
        return coverage;
    }

    float getSpoofScore() {
        return spoofScore;
    }

    float getBrightness() {
        return brightness;
    }

    float getContrast() {
        return contrast;
    }

    float getSharpness() {
        return sharpness;
    }
}
