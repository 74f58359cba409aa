package com.guard.cipher;

/**
 * Block state of the string decoder. Its key permutation and round function are not available:
 * both throw.
 */
public final class BlockState {
    public int index;
    public int left;
    public int right;

    public static void permuteKeys(int[] keys) {
        throw new UnsupportedOperationException("string decoding is not available");
    }

    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("string decoding is not available");
    }
}
