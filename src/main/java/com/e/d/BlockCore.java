/*
 * Encrypts or decrypts one 64-bit block, given as two int words, with a Feistel network: each
 * round xors a subkey into the left word, runs it through four 256-entry tables and xors the
 * result into the right word, and the last two subkeys whiten the output. For decryption the
 * subkey array is reversed in place and put back before the two result words are written to out.
 */
package com.e.d;

public final class BlockCore
{
    public static void crypt(final int left, final int right, final boolean encrypt, final int rounds, final int[] subkeys, final int[][] sboxes, final int[] out) {
        // decryption runs the same network with the subkeys in reverse order
        if (!encrypt) {
            reverseKey(subkeys);
        }
        int index = 0;
        int leftWord = left;
        int rightWord = right;
        while (index < rounds) {
            final int mixed = subkeys[index] ^ leftWord;
            leftWord = (round(mixed, sboxes) ^ rightWord);
            rightWord = mixed;
            ++index;
        }
        final int finalRight = leftWord ^ subkeys[subkeys.length - 2];
        final int finalLeft = rightWord ^ subkeys[subkeys.length - 1];
        if (!encrypt) {
            reverseKey(subkeys);
        }
        out[0] = finalLeft;
        out[1] = finalRight;
    }
    
    private static void reverseKey(final int[] keys) {
        for (int i = 0; i < keys.length / 2; ++i) {
            final int swap = keys[i];
            keys[i] = keys[keys.length - i - 1];
            keys[keys.length - i - 1] = swap;
        }
    }
    
    private static int round(final int value, final int[][] sboxes) {
        // Addition binds tighter than xor, so this is ((s0[a] + s1[b]) ^ s2[c]) + s3[d] over the
        // four bytes, high byte first.
        return (sboxes[0][value >>> 24] + sboxes[1][value >>> 16 & 0xFF] ^ sboxes[2][value >>> 8 & 0xFF]) + sboxes[3][value & 0xFF];
    }
}
