package com.sysabex;

/**
 * The image of one finger handed to a CaptureListener.
 */
public final class FingerImage {
}
