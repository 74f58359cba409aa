/*
 * Builds at class load a byte substitution table and its inverse from field powers, four int
 * tables applying the inverse column mix, and ten round constants. expandKey uses them to stretch
 * a 16-byte key into four words per round plus four, and returns the schedule arranged for
 * decryption. splitBits separately cuts an int into 2-bit fields.
 */
package com.e.d;

public final class SBoxTables
{
    private static byte[] sbox;
    static final byte[] inverseSbox;
    static final int[] table0;
    static final int[] table1;
    static final int[] table2;
    static final int[] table3;
    private static int[] roundConstants;
    
    public static byte[][] splitBits(final int value) {
        final byte[][] result = new byte[4][];
        for (int i = 0; i < 4; ++i) {
            // Bytes are taken from the low end upward and each is split low bits first; e.g. a low
            // byte of 0x1B gives {3, 2, 1, 0}.
            final int shifted = value >>> (i << 3);
            result[i] = new byte[] { (byte)(shifted & 0x3), (byte)(shifted >> 2 & 0x3), (byte)(shifted >> 4 & 0x3), (byte)(shifted >> 6 & 0x3) };
        }
        return result;
    }
    
    static int[] expandKey(final byte[] key, final int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        // rounds must be 1 to 10: each group of four words after the first uses one of the ten
        // round constants, and 0 leaves no room for the final copy.
        final int[] words = new int[(rounds + 1) * 4];
        int tempWord;
        int byteIndex = 0;
        int rconIndex = 0;
        int outIndex;
        for (outIndex = 0; outIndex < 4; ++outIndex) {
            words[outIndex] = (key[byteIndex++] << 24 | (key[byteIndex++] & 0xFF) << 16 | (key[byteIndex++] & 0xFF) << 8 | (key[byteIndex++] & 0xFF));
        }
        int untilSubstitution = 0;
        int wordIndex = 4;
        while (wordIndex < words.length) {
            tempWord = words[wordIndex - 1];
            if (untilSubstitution == 0) {
                // Rotates the previous word left one byte and substitutes each byte, so (a, b, c,
                // d) becomes (s[b], s[c], s[d], s[a]), then xors in the next round constant.
                tempWord = ((SBoxTables.sbox[tempWord >>> 16 & 0xFF] << 24 | (SBoxTables.sbox[tempWord >>> 8 & 0xFF] & 0xFF) << 16 | (SBoxTables.sbox[tempWord & 0xFF] & 0xFF) << 8 | (SBoxTables.sbox[tempWord >>> 24] & 0xFF)) ^ SBoxTables.roundConstants[rconIndex++]);
                untilSubstitution = 4;
            }
            words[wordIndex] = tempWord ^ words[wordIndex - 4];
            ++wordIndex;
            --untilSubstitution;
        }
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        // round keys in reverse order, inner ones passed through the inverse mix tables
        final int[] decryptKeys = new int[(rounds + 1) * 4];
        final int lastRoundStart = rounds * 4;
        decryptKeys[0] = words[lastRoundStart];
        decryptKeys[1] = words[lastRoundStart + 1];
        decryptKeys[2] = words[lastRoundStart + 2];
        decryptKeys[3] = words[lastRoundStart + 3];
        int sourceIndex = lastRoundStart - 4;
        int round;
        // outIndex still holds 4 from the loading loop, so inner keys follow the first four;
        // sourceIndex steps back one round per pass and ends at 0 for the final copy.
        for (round = 1; round < rounds; ++round, sourceIndex -= 4, outIndex += 4) {
            tempWord = words[sourceIndex];
            // Indexing the tables by s[b] cancels the substitution, because each table is filled
            // at s[i], so each byte b just gets the 14, 9, 13, 11 column mix.
            decryptKeys[outIndex] = (SBoxTables.table0[SBoxTables.sbox[tempWord >>> 24] & 0xFF] ^ SBoxTables.table1[SBoxTables.sbox[tempWord >>> 16 & 0xFF] & 0xFF] ^ SBoxTables.table2[SBoxTables.sbox[tempWord >>> 8 & 0xFF] & 0xFF] ^ SBoxTables.table3[SBoxTables.sbox[tempWord & 0xFF] & 0xFF]);
            tempWord = words[sourceIndex + 1];
            decryptKeys[outIndex + 1] = (SBoxTables.table0[SBoxTables.sbox[tempWord >>> 24] & 0xFF] ^ SBoxTables.table1[SBoxTables.sbox[tempWord >>> 16 & 0xFF] & 0xFF] ^ SBoxTables.table2[SBoxTables.sbox[tempWord >>> 8 & 0xFF] & 0xFF] ^ SBoxTables.table3[SBoxTables.sbox[tempWord & 0xFF] & 0xFF]);
            tempWord = words[sourceIndex + 2];
            decryptKeys[outIndex + 2] = (SBoxTables.table0[SBoxTables.sbox[tempWord >>> 24] & 0xFF] ^ SBoxTables.table1[SBoxTables.sbox[tempWord >>> 16 & 0xFF] & 0xFF] ^ SBoxTables.table2[SBoxTables.sbox[tempWord >>> 8 & 0xFF] & 0xFF] ^ SBoxTables.table3[SBoxTables.sbox[tempWord & 0xFF] & 0xFF]);
            tempWord = words[sourceIndex + 3];
            decryptKeys[outIndex + 3] = (SBoxTables.table0[SBoxTables.sbox[tempWord >>> 24] & 0xFF] ^ SBoxTables.table1[SBoxTables.sbox[tempWord >>> 16 & 0xFF] & 0xFF] ^ SBoxTables.table2[SBoxTables.sbox[tempWord >>> 8 & 0xFF] & 0xFF] ^ SBoxTables.table3[SBoxTables.sbox[tempWord & 0xFF] & 0xFF]);
        }
        decryptKeys[outIndex] = words[sourceIndex];
        decryptKeys[outIndex + 1] = words[sourceIndex + 1];
        decryptKeys[outIndex + 2] = words[sourceIndex + 2];
        decryptKeys[outIndex + 3] = words[sourceIndex + 3];
        return decryptKeys;
    }
    
    static {
        SBoxTables.sbox = new byte[256];
        inverseSbox = new byte[256];
        table0 = new int[256];
        table1 = new int[256];
        table2 = new int[256];
        table3 = new int[256];
        SBoxTables.roundConstants = new int[10];
        byte power = 1;
        byte inversePower = 1;
        // walk powers of 3 and their inverses in GF(2^8) to build the substitution box
        do {
            // Multiplies power by 3, xoring 27 when the high bit overflows; the loop ends when
            // power comes back to 1.
            power = (byte)(((power & 0x80) != 0x0 ? 27 : 0) ^ (power << 1 ^ power));
            // These steps multiply inversePower by the field inverse of 3, keeping it the inverse
            // of power.
            final byte step = (byte)(inversePower ^ inversePower << 1);
            inversePower = (byte)(step ^ step << 2);
            inversePower = (byte)(inversePower ^ inversePower << 4);
            inversePower ^= (byte)(((inversePower & 0x80) != 0x0) ? 9 : 0);
            // Xors the inverse with 0x63 and its left rotations by 1 to 4 bits; the byte cast
            // drops bits shifted above bit 7.
            SBoxTables.sbox[power & 0xFF] = (byte)(inversePower ^ 0x63 ^ ((inversePower & 0xFF) << 1 | (inversePower & 0xFF) >> 7) ^ ((inversePower & 0xFF) << 2 | (inversePower & 0xFF) >> 6) ^ (((inversePower & 0xFF) << 3 | (inversePower & 0xFF) >> 5) ^ ((inversePower & 0xFF) >> 4 | (inversePower & 0xFF) << 4)));
        } while ((power & 0xFF) != 0x1);
        // 0 is never a power, so it is set here to 99, which the affine step gives for an inverse
        // of 0.
        SBoxTables.sbox[0] = 99;
        for (int i = 0; i < 256; ++i) {
            final int substituted = SBoxTables.sbox[i] & 0xFF;
            SBoxTables.inverseSbox[substituted] = (byte)i;
            int times2 = i << 1;
            if (times2 >= 256) {
                times2 ^= 283;
            }
            int times4 = times2 << 1;
            if (times4 >= 256) {
                times4 ^= 283;
            }
            int times8 = times4 << 1;
            if (times8 >= 256) {
                times8 ^= 283;
            }
            final int times9 = times8 ^ i;
            // column holds 14i, 9i, 13i and 11i from the top byte down, since 2, 4 and 8 xor to 14
            // and 9 is 8 xor 1; the other tables hold it rotated right by 8, 16 and 24 bits.
            final int column = (times2 ^ (times4 ^ times8)) << 24 | times9 << 16 | (times9 ^ times4) << 8 | times9 ^ times2;
            SBoxTables.table0[substituted] = column;
            SBoxTables.table1[substituted] = (column >>> 8 | column << 24);
            SBoxTables.table2[substituted] = (column >>> 16 | column << 16);
            SBoxTables.table3[substituted] = (column << 8 | column >>> 24);
        }
        // Constants start at 1 in the top byte and double, so after 128 comes 256 ^ 283 = 27.
        SBoxTables.roundConstants[0] = 16777216;
        for (int constant = 1, i = 1; i < 10; ++i) {
            constant <<= 1;
            if (constant >= 256) {
                constant ^= 283;
            }
            SBoxTables.roundConstants[i] = constant << 24;
        }
    }
}
