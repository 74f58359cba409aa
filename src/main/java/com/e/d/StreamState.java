package com.e.d;

/**
 * Mutable holder of five int and two char public fields, without methods.
 */
public final class StreamState {
    public int intA;
    public int intB;
    public char charA;
    public char charB;
    public int intC;
    public int intD;
    public int intE;
}
