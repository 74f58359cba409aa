/*
 * Anti-spoofing levels, each paired with the short string that getShortform returns, such as
 * "BVH".
 */
package com.sysabex;

/**
 * Anti-spoofing level of a capture.
 */
public enum FingerAS {
    NONE("NONE"), BALANCED_VERY_HIGH("BVH");

    private final String shortform;

    FingerAS(String shortform) {
        this.shortform = shortform;
    }

    public String getShortform() {
        return shortform;
    }
}
