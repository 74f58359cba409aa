package com.sysabex;

/**
 * Outcome a result popup shows: a match, or a retake; anything else reads as no match.
 */
public enum MatchResult {
    SUCCESS,
    RETAKE
}
