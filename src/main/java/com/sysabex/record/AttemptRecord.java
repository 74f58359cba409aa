package com.sysabex.record;

import java.util.List;

/**
 * Score and kept lists of one verification attempt for a group of fingers.
 */
public final class AttemptRecord {
    private final float score;
    private final List<Object[]> firstList;
    private final List<Object[]> secondList;
    private final int attemptIndex;

    public AttemptRecord(float score, List<Object[]> firstList, List<Object[]> secondList, int attemptIndex) {
        this.score = score;
        this.firstList = firstList;
        this.secondList = secondList;
        this.attemptIndex = attemptIndex;
    }
}
