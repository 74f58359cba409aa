/*
 * Mutable holder of two public ints and two chars, with no behavior.
 */
package com.guard.runtime;

public final class DecodeState {
    public int index;
    public int count;
    public char current;
    public char previous;
}
