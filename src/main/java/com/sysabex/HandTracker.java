package com.sysabex;

import com.sysabex.enums.Hand;

/**
 * Keeps the hand being captured and the last position update given for it.
 */
final class HandTracker {
    Hand hand;
    double x;
    double y;
    double z;

    void update(Hand hand, double x, double y, double z) {
        this.hand = hand;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
