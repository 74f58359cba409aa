/*
 * Mutable box holding one int value, with no behaviour.
 */
package com.e.d;

public final class IntBox
{
    public int value;
}
