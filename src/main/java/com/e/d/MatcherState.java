package com.e.d;

/**
 * Mutable pair of public int fields, first and second, without behaviour.
 */
public final class MatcherState {
    public int first;
    public int second;
}
