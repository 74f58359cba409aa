/*
 * Mutable holder of two int values, with no methods.
 */
package com.e.d;

public final class IntPair
{
    public int first;
    public int second;
}
