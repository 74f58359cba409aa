package com.e.d;

/**
 * Mutable holder pairing one int with one char through public fields.
 */
public final class IntCharPair {
    public int intValue;
    public char charValue;
}
