package com.sysabex;

/**
 * Capture mode: H is the default, L the standard mode.
 */
public enum CaptureMode {
    H, L
}
