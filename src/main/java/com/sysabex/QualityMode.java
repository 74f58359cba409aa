package com.sysabex;

/**
 * Quality thresholds a capture is held to.
 */
public enum QualityMode {
    VERIFICATION, ENROLLMENT, ENROLMENT_PLUS
}
