package com.e.d;

/**
 * Key schedule for DecryptingInputStream. It is not available: the constructor throws, so nothing
 * is decrypted.
 */
final class KeySchedule {
    int[] roundKeys;
    int[][] sboxTables;

    KeySchedule(int[] key, int rounds, boolean flag, boolean scheduleFlag) {
        throw new UnsupportedOperationException("decryption is not available");
    }
}
