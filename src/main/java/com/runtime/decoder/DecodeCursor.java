/*
 * A mutable holder of two public ints, index and length, with no methods.
 */
package com.runtime.decoder;

public final class DecodeCursor {
    public int index;
    public int length;
}
