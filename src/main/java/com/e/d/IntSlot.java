package com.e.d;

/**
 * Mutable box for a single int that callers read and write directly.
 */
public final class IntSlot {
    public int value;
}
