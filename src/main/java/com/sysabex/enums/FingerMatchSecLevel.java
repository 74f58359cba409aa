package com.sysabex.enums;

/**
 * Security level a match is decided at; its ordinal goes to the native matcher.
 */
public enum FingerMatchSecLevel {
    MEDIUM("M");

    private final String shortform;

    FingerMatchSecLevel(String shortform) {
        this.shortform = shortform;
    }

    public String getShortform() {
        return shortform;
    }
}
