/*
 * Turns a hand and finger pair into one of eleven fixed positions, with UNKNOWN for any incomplete
 * or unmatched pair; toIndex relies on the declaration order below, so reordering constants
 * changes its results.
 */
package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

/**
 * Finger positions in the order of the standard position codes (0 unknown, 1 right thumb ... 10
 * left little), so a position's ordinal is its code.
 */
enum FingerIndex {
    UNKNOWN(null, null), RIGHT_THUMB(Hand.RIGHT, Finger.THUMB), RIGHT_INDEX(Hand.RIGHT, Finger.INDEX),
    RIGHT_MIDDLE(Hand.RIGHT, Finger.MIDDLE), RIGHT_RING(Hand.RIGHT, Finger.RING), RIGHT_LITTLE(Hand.RIGHT, Finger.LITTLE),
    LEFT_THUMB(Hand.LEFT, Finger.THUMB), LEFT_INDEX(Hand.LEFT, Finger.INDEX), LEFT_MIDDLE(Hand.LEFT, Finger.MIDDLE),
    LEFT_RING(Hand.LEFT, Finger.RING), LEFT_LITTLE(Hand.LEFT, Finger.LITTLE);

    final Hand hand;
    final Finger finger;

    FingerIndex(Hand hand, Finger finger) {
        this.hand = hand;
        this.finger = finger;
    }

    static FingerIndex toIndex(Pair handFinger) {
        // A null pair or a null member returns UNKNOWN before any cast.
        if (handFinger == null || handFinger.first == null || handFinger.second == null) {
            return UNKNOWN;
        }
        // RIGHT starts the count at ordinal 1 and any other hand at 6, and the finger adds 0 to 4;
        // for example LEFT with RING gives 6 + 3 = 9, which is LEFT_RING.
        int base = Hand.RIGHT.equals(handFinger.first) ? 1 : 6;
        Finger finger = (Finger) handFinger.second;
        switch (finger) {
            case THUMB:
                return values()[base];
            case INDEX:
                return values()[base + 1];
            case MIDDLE:
                return values()[base + 2];
            case RING:
                return values()[base + 3];
            case LITTLE:
                return values()[base + 4];
            default:
                return UNKNOWN;
        }
    }
}
