package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;

/**
 * Outcome of a verification: 0 not yet known, 1 matched, 2 not matched; and the score of each finger.
 */
final class SessionResult {
    int outcome;
    final HashMap<Pair<Hand, Finger>, Integer> scores = new HashMap<>();
}
