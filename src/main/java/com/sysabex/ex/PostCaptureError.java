package com.sysabex.ex;

/**
 * What the post-capture check found wrong with a captured frame.
 */
public enum PostCaptureError {
    NONE,
    INCORRECT_BOXES
}
