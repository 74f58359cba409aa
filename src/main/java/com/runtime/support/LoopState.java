/*
 * Two public mutable ints, index and length, with no methods or range checks.
 */
package com.runtime.support;

public final class LoopState {
    public int index;
    public int length;
}
