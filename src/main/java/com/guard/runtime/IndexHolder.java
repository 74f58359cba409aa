/*
 * Mutable holder of a single public int, with no methods.
 */
package com.guard.runtime;

public final class IndexHolder {
    public int index;
}
