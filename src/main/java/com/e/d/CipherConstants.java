package com.e.d;

/**
 * Tables and key expansion for DecryptInputStream. The tables are empty and key expansion throws,
 * so nothing is decrypted.
 */
final class CipherConstants {
    static final byte[] finalSbox = {};
    static final int[] table0 = {};
    static final int[] table1 = {};
    static final int[] table2 = {};
    static final int[] table3 = {};

    static int[] expandKey(byte[] key, int rounds) {
        throw new UnsupportedOperationException("decryption is not available");
    }
}
