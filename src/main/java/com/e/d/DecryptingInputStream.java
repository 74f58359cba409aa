/*
 * Decrypts a stream of 8-byte cipher blocks and hands out the plain bytes one block at a time.
 * Every read path, skip and available go through fillBuffer, which pulls the next block from a
 * 4096-byte buffered copy of the input and decrypts it with BlockCore, using a KeySchedule's round
 * keys and tables. In mode 2 each decrypted block is xored with the previous cipher block, the iv
 * for the first. One input byte is read ahead so the final block is known on arrival.
 */
package com.e.d;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream
{
    private KeySchedule keySchedule;
    private final int counterLimit;
    private byte[] chain;
    private int mode;
    private final int reseedAt;
    private final int rounds;
    private int[] blockWords;
    private byte[] block;
    private byte[] cipherBlock;
    private int blockCounter = 1;
    private int limit;
    /**
     * Integer.MAX_VALUE means nothing has been read ahead yet, and -1 means the input has ended.
     */
    private int nextByte = 2147483647;
    private int position;
    
    private DecryptingInputStream(final InputStream inputStream, final int[] key, final byte[] iv, final int roundCount, final boolean scheduleFlag, final int mode, final byte overloadTag) throws IOException {
        super(new BufferedInputStream(inputStream, 4096));
        // Clamps the round count to 3..16, so 0 becomes 3 and 20 becomes 16.
        this.rounds = Math.min(Math.max(roundCount, 3), 16);
        this.block = new byte[8];
        this.chain = new byte[8];
        this.cipherBlock = new byte[8];
        this.blockWords = new int[2];
        this.position = 8;
        this.limit = 8;
        this.mode = mode;
        // mode 2 chains each block with the previous cipher block, starting from the iv
        if (mode == 2) {
            System.arraycopy(iv, 0, this.chain, 0, 8);
        }
        this.keySchedule = new KeySchedule(key, this.rounds, true, scheduleFlag);
        // With both set to 100, fillBuffer takes its first branch and decrypts every block.
        this.reseedAt = 100;
        this.counterLimit = 100;
    }
    
    public DecryptingInputStream(final InputStream inputStream, final int[] key, final byte[] iv, final int roundCount, final boolean scheduleFlag, final int mode) throws IOException {
        this(inputStream, key, iv, roundCount, scheduleFlag, mode, (byte)0);
    }
    
    @Override
    public final int read() throws IOException {
        this.fillBuffer();
        if (this.position >= this.limit) {
            return -1;
        }
        return this.block[this.position++] & 0xFF;
    }
    
    @Override
    public final int read(final byte[] buffer, final int offset, final int length) throws IOException {
        int i = offset;
        final int end = i + length;
        while (i < end) {
            this.fillBuffer();
            if (this.position >= this.limit) {
                // Returns the bytes copied so far, i - offset; e.g. offset 0, length 10 and data
                // ending after 3 bytes gives 3, and -1 only if none were copied.
                return (i == offset) ? -1 : (length - (end - i));
            }
            buffer[i] = this.block[this.position++];
            ++i;
        }
        return length;
    }
    
    @Override
    public final long skip(final long count) throws IOException {
        long skipped;
        // Skips by reading, so each skipped byte is decrypted and the count stops early at end of
        // data.
        for (skipped = 0L; skipped < count && this.read() != -1; ++skipped) {}
        return skipped;
    }
    
    @Override
    public final int available() throws IOException {
        // Counts only the rest of the current decrypted block, 0 to 8, not bytes still waiting in
        // the wrapped input.
        this.fillBuffer();
        return this.limit - this.position;
    }
    
    @Override
    public final boolean markSupported() {
        return false;
    }
    
    private void decryptBlock() {
        if (this.mode == 2) {
            // Keeps the cipher block before it is decrypted in place, since it becomes the chain
            // value for the next block.
            System.arraycopy(this.block, 0, this.cipherBlock, 0, this.block.length);
        }
        // Packs the bytes big-endian into two words; the masks stop sign extension of negative
        // bytes.
        BlockCore.crypt((this.block[0] << 24 & 0xFF000000) + (this.block[1] << 16 & 0xFF0000) + (this.block[2] << 8 & 0xFF00) + (this.block[3] & 0xFF), (this.block[4] << 24 & 0xFF000000) + (this.block[5] << 16 & 0xFF0000) + (this.block[6] << 8 & 0xFF00) + (this.block[7] & 0xFF), false, this.rounds, this.keySchedule.roundKeys, this.keySchedule.sboxTables, this.blockWords);
        final int high = this.blockWords[0];
        final int low = this.blockWords[1];
        this.block[0] = (byte)(high >> 24);
        this.block[1] = (byte)(high >> 16);
        this.block[2] = (byte)(high >> 8);
        this.block[3] = (byte)high;
        this.block[4] = (byte)(low >> 24);
        this.block[5] = (byte)(low >> 16);
        this.block[6] = (byte)(low >> 8);
        this.block[7] = (byte)low;
        if (this.mode == 2) {
            for (int i = 0; i < 8; ++i) {
                this.block[i] ^= this.chain[i];
            }
            System.arraycopy(this.cipherBlock, 0, this.chain, 0, this.cipherBlock.length);
        }
    }
    
    private int fillBuffer() throws IOException {
        // one byte is read ahead so the last block can be recognised and its padding stripped
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if (this.position == 8) {
            this.block[0] = (byte)this.nextByte;
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int filled = 1;
            while (filled < 8) {
                // A read may return fewer bytes than asked, so this loops until the block is full
                // or the input ends.
                final int read = this.in.read(this.block, filled, 8 - filled);
                if (read <= 0) {
                    break;
                }
                filled += read;
            }
            if (filled < 8) {
                // Input whose length is not a multiple of 8 ends in this exception.
                throw new IllegalStateException("unexpected block size");
            }
            if (this.reseedAt == this.counterLimit) {
                this.decryptBlock();
            }
            else {
                if (this.blockCounter <= this.reseedAt) {
                    this.decryptBlock();
                }
                if (this.blockCounter < this.counterLimit) {
                    ++this.blockCounter;
                }
                else {
                    this.blockCounter = 1;
                }
            }
            this.nextByte = this.in.read();
            this.position = 0;
            // On the last block its final byte is the pad count: 3 gives a limit of 5, so read
            // returns -1 once position reaches 5.
            this.limit = ((this.nextByte < 0) ? (8 - (this.block[7] & 0xFF)) : 8);
        }
        return this.limit;
    }
}
