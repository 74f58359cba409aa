package com.e.d;

public class ByteXor {
    // XORs every byte whose index bit is set in the mask.
    public static void xorBits(final byte[] bytes, final byte xor, final long bitmask) {
        for (int i = 0; i < bytes.length; ++i) {
            // The shift count wraps mod 64, so byte 64 reuses bit 0.
            if ((bitmask & (1L << i)) != 0) {
                bytes[i] ^= xor;
            }
        }
    }
}
