/*
 * Decrypts a stream of 16-byte blocks on the fly as it is read. fillBuffer pulls one block at a
 * time from the buffered source, runs it through decryptBlock, and reads one byte ahead to tell
 * when the block just decrypted is the last, whose final byte says how many trailing bytes to
 * drop. The read, skip and available methods all go through fillBuffer and then serve bytes from
 * outBlock between outPos and outLimit. The block buffers and state words are reused for every
 * block.
 */
package com.e.d;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptInputStream extends FilterInputStream {
    private static final byte[] finalSbox = CipherConstants.finalSbox;
    private static final int[] table0 = CipherConstants.table0;
    private static final int[] table1 = CipherConstants.table1;
    private static final int[] table2 = CipherConstants.table2;
    private static final int[] table3 = CipherConstants.table3;

    private final int rounds;
    private final int[] roundKeys;
    /**
     * Scratch space for the four 32-bit words of the block inside decryptBlock.
     */
    private final int[] state = new int[4];
    /**
     * inBlock holds the raw block read from the source, and outBlock holds its decrypted bytes
     * served to callers.
     */
    private final byte[] inBlock = new byte[16];
    private final byte[] outBlock = new byte[16];
    /**
     * Built in the constructor; decryptBlock uses inverseTables[k][c] as the index of the state
     * word that supplies byte k of output word c.
     */
    private final byte[][] inverseTables;
    private final int maxCounter;
    private final int counterLimit;

    private int counter = 1;
    /**
     * Integer.MAX_VALUE means no byte has been read ahead yet; otherwise this holds the next
     * source byte, or -1 at end of input.
     */
    private int firstByte = Integer.MAX_VALUE;
    /**
     * Starting at the full block length makes the first fillBuffer call load a block.
     */
    private int outPos = outBlock.length;
    /**
     * Bytes at or past this index are not returned; it drops below 16 only for the last block.
     */
    private int outLimit = outBlock.length;

    public DecryptInputStream(final InputStream in, final int rounds, final byte[] keyIn,
                              final byte[][] tables) {
        this(in, rounds, keyIn, tables, (byte) 0);
    }

    private DecryptInputStream(final InputStream in, final int rounds, final byte[] keyIn, final byte[][] tables, final byte overloadTag) {
        // Buffered because fillBuffer reads the source one byte at a time for its lookahead.
        super(new BufferedInputStream(in, 4096));
        this.rounds = rounds;
        // decryptBlock reads 4 * (rounds + 1) round-key words, so for rounds = 10 this array needs
        // at least 44 entries.
        this.roundKeys = CipherConstants.expandKey(keyIn, rounds);
        // Each table maps a value to its index; store the reverse lookup.
        final byte[][] inverseTables = new byte[tables.length][];
        // decryptBlock reads positions 0 to 3 of four inverse tables and uses the results as state
        // indices, so each tables[i] should be a permutation of 0 to 3; for example {1, 2, 3, 0}
        // inverts to {3, 0, 1, 2}.
        for (int i = 0; i < tables.length; i++) {
            inverseTables[i] = new byte[tables[i].length];
            for (int j = 0; j < tables[i].length; j++) {
                inverseTables[i][tables[i][j]] = (byte) j;
            }
        }
        this.inverseTables = inverseTables;

        this.maxCounter = 100;
        this.counterLimit = 100;
    }

    @Override
    public final boolean markSupported() {
        // mark and reset below do nothing, so a reset never rewinds the stream.
        return false;
    }

    @Override
    public final int read() throws IOException {
        // A new block is loaded only when the current one is used up; outPos still at outLimit
        // afterwards means end of data.
        fillBuffer();
        return outPos >= outLimit ? -1 : outBlock[outPos++] & 0xFF;
    }

    @Override
    public final int read(final byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(final byte[] buffer, final int offset, final int length) throws IOException {
        // A zero length skips the loop and returns 0 without touching the source.
        final int limit = offset + length;
        for (int index = offset; index < limit; ++index) {
            fillBuffer();
            if (outPos >= outLimit) {
                // Returns -1 only if no byte was copied; otherwise the count so far, e.g. length
                // 10 with data ending after 4 bytes leaves index = offset + 4 and returns 10 - 6 =
                // 4.
                return index == offset ? -1 : length - (limit - index);
            }
            buffer[index] = outBlock[outPos++];
        }
        return length;
    }

    @Override
    public final long skip(final long count) throws IOException {
        long skipped;
        // Skips by decrypting and discarding one byte at a time, so it stops early at end of data
        // and returns the count actually skipped.
        for (skipped = 0; skipped < count && read() != -1; ++skipped) {
        }
        return skipped;
    }

    @Override
    public final int available() throws IOException {
        // May read and decrypt a whole block first; the result is only what is left in the current
        // block, from 0 to 16, not what is left in the source.
        fillBuffer();
        return outLimit - outPos;
    }

    @Override
    public final void close() throws IOException {
        super.close();
    }

    @Override
    public final synchronized void mark(final int readLimit) {
    }

    @Override
    public final synchronized void reset() throws IOException {
    }

    private int fillBuffer() throws IOException {
        // The lookahead byte is read once up front and refilled after each block further down.
        if (firstByte == Integer.MAX_VALUE) {
            firstByte = in.read();
        }
        // After a padded last block outPos stops at outLimit below 16, so no further block is read
        // and read returns -1.
        if (outPos == outBlock.length) {
            inBlock[0] = (byte) firstByte;
            // Needing a block with no lookahead byte throws; this covers empty input and a last
            // block whose final byte is 0.
            if (firstByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int bytesRead = 1;
            // Loops because one read may return fewer bytes than asked; a source ending partway
            // through a block throws below.
            do {
                final int n = in.read(inBlock, bytesRead, inBlock.length - bytesRead);
                if (n <= 0) {
                    break;
                }
                bytesRead += n;
            } while (bytesRead < inBlock.length);
            if (bytesRead < inBlock.length) {
                throw new IllegalStateException("unexpected block size");
            }

            if (maxCounter == counterLimit) {
                decryptBlock(inBlock, outBlock);
            } else {
                if (counter <= maxCounter) {
                    decryptBlock(inBlock, outBlock);
                } else {
                    System.arraycopy(inBlock, 0, outBlock, 0, inBlock.length);
                }
                if (counter < counterLimit) {
                    ++counter;
                } else {
                    counter = 1;
                }
            }
            // Reading one byte ahead is how the block just decrypted is recognised as the last
            // one.
            firstByte = in.read();
            outPos = 0;
            // On the last block, the final byte gives the padding length to drop.
            outLimit = firstByte < 0 ? outBlock.length - (outBlock[outBlock.length - 1] & 0xFF) : outBlock.length;
        }
        return outLimit;
    }

    /**
     * The four big-endian words are XORed with the first four round keys, rounds - 1 table rounds
     * follow, and a last round passes each byte through finalSbox and XORs it with the final four
     * round keys.
     */
    private void decryptBlock(final byte[] in, final byte[] out) {
        final int[] state = this.state;
        // in[0] needs no mask because shifting by 24 pushes its sign-extended bits out of the int.
        state[0] = (in[0] << 24 | (in[1] & 0xFF) << 16 | (in[2] & 0xFF) << 8 | (in[3] & 0xFF)) ^ roundKeys[0];
        state[1] = (in[4] << 24 | (in[5] & 0xFF) << 16 | (in[6] & 0xFF) << 8 | (in[7] & 0xFF)) ^ roundKeys[1];
        state[2] = (in[8] << 24 | (in[9] & 0xFF) << 16 | (in[10] & 0xFF) << 8 | (in[11] & 0xFF)) ^ roundKeys[2];
        state[3] = (in[12] << 24 | (in[13] & 0xFF) << 16 | (in[14] & 0xFF) << 8 | (in[15] & 0xFF)) ^ roundKeys[3];

        int roundKey = 4;
        for (int round = 1; round < rounds; ++round) {
            // All four new words go into temporaries before state is overwritten, since each reads
            // four old words; the unsigned shift by 24 already yields 0 to 255, so it needs no
            // mask.
            final int t0 = table0[state[inverseTables[0][0]] >>> 24]
                    ^ table1[(state[inverseTables[1][0]] >>> 16) & 0xFF]
                    ^ table2[(state[inverseTables[2][0]] >>> 8) & 0xFF]
                    ^ table3[state[inverseTables[3][0]] & 0xFF]
                    ^ roundKeys[roundKey];
            final int t1 = table0[state[inverseTables[0][1]] >>> 24]
                    ^ table1[(state[inverseTables[1][1]] >>> 16) & 0xFF]
                    ^ table2[(state[inverseTables[2][1]] >>> 8) & 0xFF]
                    ^ table3[state[inverseTables[3][1]] & 0xFF]
                    ^ roundKeys[roundKey + 1];
            final int t2 = table0[state[inverseTables[0][2]] >>> 24]
                    ^ table1[(state[inverseTables[1][2]] >>> 16) & 0xFF]
                    ^ table2[(state[inverseTables[2][2]] >>> 8) & 0xFF]
                    ^ table3[state[inverseTables[3][2]] & 0xFF]
                    ^ roundKeys[roundKey + 2];
            final int t3 = table0[state[inverseTables[0][3]] >>> 24]
                    ^ table1[(state[inverseTables[1][3]] >>> 16) & 0xFF]
                    ^ table2[(state[inverseTables[2][3]] >>> 8) & 0xFF]
                    ^ table3[state[inverseTables[3][3]] & 0xFF]
                    ^ roundKeys[roundKey + 3];
            state[0] = t0;
            state[1] = t1;
            state[2] = t2;
            state[3] = t3;
            // After the loop roundKey equals 4 * rounds, pointing at the last group of four keys.
            roundKey += 4;
        }

        // Each output byte is one substituted state byte XORed with the matching byte of a
        // last-round key word; roundKey advances after every fourth byte.
        out[0] = (byte) ((finalSbox[state[inverseTables[0][0]] >>> 24] ^ (roundKeys[roundKey] >>> 24)) & 0xFF);
        out[1] = (byte) ((finalSbox[(state[inverseTables[1][0]] >>> 16) & 0xFF] ^ (roundKeys[roundKey] >>> 16)) & 0xFF);
        out[2] = (byte) ((finalSbox[(state[inverseTables[2][0]] >>> 8) & 0xFF] ^ (roundKeys[roundKey] >>> 8)) & 0xFF);
        out[3] = (byte) ((finalSbox[state[inverseTables[3][0]] & 0xFF] ^ (roundKeys[roundKey++])) & 0xFF);
        out[4] = (byte) ((finalSbox[state[inverseTables[0][1]] >>> 24] ^ (roundKeys[roundKey] >>> 24)) & 0xFF);
        out[5] = (byte) ((finalSbox[(state[inverseTables[1][1]] >>> 16) & 0xFF] ^ (roundKeys[roundKey] >>> 16)) & 0xFF);
        out[6] = (byte) ((finalSbox[(state[inverseTables[2][1]] >>> 8) & 0xFF] ^ (roundKeys[roundKey] >>> 8)) & 0xFF);
        out[7] = (byte) (((roundKeys[roundKey++]) ^ finalSbox[state[inverseTables[3][1]] & 0xFF]) & 0xFF);
        out[8] = (byte) ((finalSbox[state[inverseTables[0][2]] >>> 24] ^ (roundKeys[roundKey] >>> 24)) & 0xFF);
        out[9] = (byte) ((finalSbox[(state[inverseTables[1][2]] >>> 16) & 0xFF] ^ (roundKeys[roundKey] >>> 16)) & 0xFF);
        out[10] = (byte) ((finalSbox[(state[inverseTables[2][2]] >>> 8) & 0xFF] ^ (roundKeys[roundKey] >>> 8)) & 0xFF);
        out[11] = (byte) (((roundKeys[roundKey++]) ^ finalSbox[state[inverseTables[3][2]] & 0xFF]) & 0xFF);
        out[12] = (byte) ((finalSbox[state[inverseTables[0][3]] >>> 24] ^ (roundKeys[roundKey] >>> 24)) & 0xFF);
        out[13] = (byte) ((finalSbox[(state[inverseTables[1][3]] >>> 16) & 0xFF] ^ (roundKeys[roundKey] >>> 16)) & 0xFF);
        out[14] = (byte) ((finalSbox[(state[inverseTables[2][3]] >>> 8) & 0xFF] ^ (roundKeys[roundKey] >>> 8)) & 0xFF);
        out[15] = (byte) (((roundKeys[roundKey]) ^ finalSbox[state[inverseTables[3][3]] & 0xFF]) & 0xFF);
    }
}
