/*
 * Decrypts an AES Crypt stream in one pass: transform checks the header and skips version 2
 * extensions, derives a key from the password, checks and decrypts the stored data IV and key,
 * then decrypts the data while building an HMAC over its encrypted blocks. The caller must give
 * the exact file length, because the number of data blocks is worked out from it.
 */
package com.sysabex.codec;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts files in the AES Crypt format (versions 1 and 2) with a password.
 */
public final class FileCodec {
    public boolean verbose;
    private final byte[] password;

    public FileCodec(String password) {
        // The key derivation hashes these UTF-16LE bytes, two per character, so "ab" adds 4 bytes
        // each round.
        this.password = password.getBytes(StandardCharsets.UTF_16LE);
    }

    /**
     * Reads an encrypted file of length bytes from in and writes its plain bytes to out.
     */
    public void transform(long length, InputStream in, OutputStream out) throws IOException, GeneralSecurityException {
        DataInputStream input = new DataInputStream(in);
        byte[] head = new byte[5];
        input.readFully(head);
        // Only the magic and the version byte are checked; the fifth header byte is read but
        // ignored.
        if (head[0] != 'A' || head[1] != 'E' || head[2] != 'S' || (head[3] != 1 && head[3] != 2)) {
            throw new IOException("Not an AES Crypt file of version 1 or 2");
        }
        long used = head.length;
        if (head[3] == 2) {
            // Extensions: each is a two-byte length and its bytes, up to a length of 0.
            int size;
            // The zero-length terminator is counted too: one 24-byte extension adds 26 to used,
            // and the terminator adds 2 more.
            do {
                size = input.readUnsignedShort();
                input.readFully(new byte[size]);
                used += 2 + size;
            } while (size != 0);
        }

        byte[] iv1 = new byte[16];
        byte[] keys = new byte[48];
        byte[] keysMac = new byte[32];
        input.readFully(iv1);
        input.readFully(keys);
        input.readFully(keysMac);
        used += iv1.length + keys.length + keysMac.length;

        byte[] passwordKey = new byte[32];
        System.arraycopy(iv1, 0, passwordKey, 0, iv1.length);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (int i = 0; i < 8192; i++) {
            digest.update(passwordKey);
            digest.update(password);
            passwordKey = digest.digest();
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(passwordKey, "HmacSHA256"));
        // Checking this HMAC before decrypting reports a wrong password instead of producing a
        // garbage key.
        if (!MessageDigest.isEqual(keysMac, mac.doFinal(keys))) {
            throw new IOException("Wrong password or altered file");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(passwordKey, "AES"), new IvParameterSpec(iv1));
        byte[] ivAndKey = cipher.doFinal(keys);

        // The decrypted 48 bytes split into the data IV (bytes 0 to 15) and the data key (bytes 16
        // to 47), which serves both AES and HMAC.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ivAndKey, 16, 32, "AES"), new IvParameterSpec(ivAndKey, 0, 16));
        mac.init(new SecretKeySpec(ivAndKey, 16, 32, "HmacSHA256"));
        // The file ends with the size of the last block and the data's HMAC.
        long remaining = length - used - 1 - 32;
        // For a version 1 file used is 101, so a length of 166 leaves 166 - 101 - 33 = 32, which
        // is two data blocks.
        if (remaining < 0 || remaining % 16 != 0) {
            throw new IOException("Bad file length");
        }
        byte[] block = new byte[16];
        byte[] plain = null;
        for (; remaining > 0; remaining -= 16) {
            input.readFully(block);
            mac.update(block);
            // Output lags one block behind, so the last block is held back until lastSize says how
            // much of it to write.
            if (plain != null) {
                out.write(plain);
            }
            plain = cipher.update(block);
        }
        // Only the low four bits count; 0 means the last block is full.
        int lastSize = input.readUnsignedByte() & 0x0f;
        byte[] dataMac = new byte[32];
        input.readFully(dataMac);
        if (!MessageDigest.isEqual(dataMac, mac.doFinal())) {
            throw new IOException("Altered file");
        }
        if (plain != null) {
            out.write(plain, 0, lastSize == 0 ? plain.length : lastSize);
        }
    }
}
