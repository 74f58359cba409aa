/*
 * Holds one match outcome: the enrollment timestamp fixed at construction, the match flag, the
 * overall score, the security level reached and a map of per-finger scores read through
 * getFingerScore.
 */
package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;

import java.util.HashMap;

/**
 * Result of matching captured fingers with enrolled ones: whether they matched, up to which
 * security level, the overall score and the score of each finger.
 */
public class VerifyResult {
    private final long enrollmentTs;
    private boolean matched;
    private float score;
    public boolean positionMismatched;
    public FingerMatchSecLevel matched_true_up_to_security_level;
    /**
     * The map is package-private, so only code in this package can fill it. getFingerScore is the
     * public way to read it.
     */
    final HashMap<Pair<Hand, Finger>, Float> fingerScores = new HashMap<>();

    public VerifyResult(long enrollmentTs) {
        this.enrollmentTs = enrollmentTs;
    }

    public long getEnrollmentTs() {
        return enrollmentTs;
    }

    public boolean isMatched() {
        return matched;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public void setMatched_true_up_to_security_level(FingerMatchSecLevel level) {
        this.matched_true_up_to_security_level = level;
    }

    public float getScore() {
        return score;
    }

    /**
     * Takes an int but keeps a float, so only whole scores come in. For example, 73 is stored as
     * 73.0.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public float getFingerScore(Pair fingerKey) {
        Float fingerScore = fingerScores.get(fingerKey);
        // A pair that is not in fingerScores yields 0 rather than null, so a finger with no score
        // looks the same as one that scored zero.
        return fingerScore != null ? fingerScore : 0f;
    }
}
