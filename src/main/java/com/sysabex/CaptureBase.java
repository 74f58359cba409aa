package com.sysabex;

import com.sysabex.callback.CaptureMessageListener;
import com.sysabex.enums.Hand;

/**
 * What the hand capture shares: the hand, its tracker and the listener told about messages and
 * frames.
 */
class CaptureBase {
    Hand hand;
    final HandTracker handTracker = new HandTracker();
    boolean trackingPaused;
    CaptureMessageListener messageListener;

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    static Object dispatch(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }
}
