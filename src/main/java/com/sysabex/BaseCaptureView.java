package com.sysabex;

import com.sysabex.listener.CaptureListener;

/**
 * What every capture view shares: the listener told about messages and frames, and whether a
 * frame is being checked.
 */
class BaseCaptureView {
    CaptureListener callback;
    boolean previewing;

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    static Object evaluatePreCapture(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }
}
