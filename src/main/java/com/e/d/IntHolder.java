/*
 * Mutable holder of a single int value, nothing more.
 */
package com.e.d;

public final class IntHolder
{
    public int value;
}
