package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

/**
 * Position of a hand and finger pair.
 */
final class FingerPositions {
    static FingerIndex indexOf(Pair<Hand, Finger> handFinger) {
        return FingerIndex.toIndex(handFinger);
    }
}
