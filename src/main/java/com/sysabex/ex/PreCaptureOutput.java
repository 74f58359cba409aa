package com.sysabex.ex;

/**
 * Result of the pre-capture check of one frame: what was found, how many good frames came in a row
 * and whether the capture can start.
 */
public class PreCaptureOutput {
    private final FingerError error;
    private final int streakCount;
    private final boolean goodToCapture;

    public PreCaptureOutput(FingerError error, int streakCount, boolean goodToCapture) {
        this.error = error;
        this.streakCount = streakCount;
        this.goodToCapture = goodToCapture;
    }

    public FingerError getError() {
        return error;
    }

    public int getStreakCount() {
        return streakCount;
    }

    public boolean isGoodToCapture() {
        return goodToCapture;
    }
}
