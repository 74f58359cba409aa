package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

/**
 * Finger positions in the order of the standard position codes (0 unknown, 1 right thumb ... 10
 * left little), so a position's ordinal is its code.
 */
enum FingerIndex {
    UNKNOWN, RIGHT_THUMB, RIGHT_INDEX, RIGHT_MIDDLE, RIGHT_RING, RIGHT_LITTLE,
    LEFT_THUMB, LEFT_INDEX, LEFT_MIDDLE, LEFT_RING, LEFT_LITTLE;

    static FingerIndex toIndex(Pair handFinger) {
        if (handFinger == null || handFinger.first == null || handFinger.second == null) {
            return UNKNOWN;
        }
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
