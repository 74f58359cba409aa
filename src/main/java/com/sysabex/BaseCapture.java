package com.sysabex;

import com.sysabex.listener.CaptureListener;

/**
 * What every finger capture shares: the listener told about messages and frames.
 */
class BaseCapture {
    CaptureListener callback;

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    static Object dispatch(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }
}
