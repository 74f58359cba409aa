/*
 * A mutable holder for one public int, index, with no methods.
 */
package com.protection.core;

public final class DecodeCursor {
    public int index;
}
