package com.e.d;

public final class CharShuffler
{
    public int count;
    public int offset;
    
    public static char[] shuffle(final long mask, final char[] chars, final int bitValue) {
        int front = 0;
        final char[] result = new char[chars.length];
        int back = 4;
        for (int i = 0; i < chars.length; ++i) {
            // up to four chars whose mask bit matches go to the front, the rest follow
            if ((mask >>> i & 0x1L) == bitValue && front < 4) {
                result[front++] = chars[i];
            }
            else if (back < result.length) {
                result[back++] = chars[i];
            }
            else {
                result[front++] = chars[i];
            }
        }
        return result;
    }
}
