/*
 * Plain mutable holder of two chars and two int fields.
 */
package com.e.d;

public final class CharIntCharHolder
{
    public char first;
    public int count;
    public char last;
    public int index;
}
