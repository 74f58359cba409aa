package com.sysabex.match;

public final class MatchTask {

    /**
     * Told when a match has finished.
     */
    public interface MatchListener {
        void onComplete();
    }
}
