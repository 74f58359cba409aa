package com.sysabex.enums;

/**
 * The hint a capture screen displays.
 */
public enum DisplayHint {
}
