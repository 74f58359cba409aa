package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Counters, times and results of one capture screen.
 */
final class CaptureState {
    static byte[] enrolledTemplate;

    int attempts;
    int frameCount;
    long startTime = Calendar.getInstance().getTimeInMillis();
    long endTime;
    long resumeTime = startTime;
    long timestamp;
    long offset;
    long bytesOffset;
    List<Object[]> captureInfo = new ArrayList<>();
    List<Object[]> deviceInfo = new ArrayList<>();
    float extraInfo;
    final SessionResult results = new SessionResult();
    final HashMap<Pair<Hand, Finger>, FingerResult> captured = new HashMap<>();
    final HashMap<Pair<Hand, Finger>, Integer> storedScores = new HashMap<>();

    void complete() {
        endTime = Calendar.getInstance().getTimeInMillis();
    }

    void recordCapture() {
        frameCount++;
        timestamp = Calendar.getInstance().getTimeInMillis();
    }

    void storeResults() {
        storedScores.putAll(results.scores);
    }

    Pair<Hand, Finger>[] getResultKeys() {
        return results.scores.keySet().toArray(new Pair[0]);
    }

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    static Object encode(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    static Object encodeState(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }
}
