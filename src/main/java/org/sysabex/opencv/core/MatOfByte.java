/*
 * Builds a byte Mat from a packed buffer that carries a timestamp and an MD5 of its payload. The
 * constructor strips those 24 bytes and stores the payload only when the digest matches and the
 * stamp is at most 6000 ms old; otherwise it stores a freshly made JPEG.
 */
package org.sysabex.opencv.core;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Calendar;

public final class MatOfByte extends Mat {

    public MatOfByte() {
    }

    /**
     * The input must hold at least 1024 bytes, or the allocation and the copies below throw.
     */
    public MatOfByte(final byte... bytes) {
        long itemTime = java.util.Calendar.getInstance().getTimeInMillis();
        //MD5 used to check bit integrity
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // layout: 1000 data bytes, 8-byte timestamp, 16-byte MD5, remaining data bytes
        ByteBuffer bb = ByteBuffer.allocate(bytes.length - 24);
        byte[] expMsgHash = new byte[1000], oldTime = new byte[8],hash = new byte[16];
        // For a 1500-byte input, bb holds 1476 bytes and content holds 476, copied from offset
        // 1024 to the end.
        byte[] content = new byte[bb.capacity() - 1000];

        System.arraycopy(bytes, 0, expMsgHash, 0, 1000);
        System.arraycopy(bytes, 1000, oldTime, 0, 8);
        // ByteBuffer reads the 8 bytes as a big-endian long, which is compared with the clock in
        // milliseconds.
        long oldTimeStamp = ByteBuffer.wrap(oldTime).getLong();
        System.arraycopy(bytes, 1008, hash, 0, 16);
        System.arraycopy(bytes, 1024, content, 0, content.length);
        bb.put(expMsgHash);
        bb.put(content);

        // The digest covers the first 1000 bytes followed by the trailing data, never the stamp or
        // the hash itself.
        boolean hashOk = Arrays.equals(md.digest(bb.array()), hash);
        // For example, a stamp of 10000 passes until the clock reaches 16000.
        boolean timeOk = (oldTimeStamp + 6000 >= itemTime);
        if (hashOk && timeOk) {
            byte[] input = bb.array();
            if (input != null && input.length != 0) {
                int len = input.length;
                if (len > 0) {
                    super.create(len, CvType.makeType(0, 1));
                }
                put(input);
            }
        } else {
            // As a fallback, a new 640x480 bitmap is compressed as a quality-80 JPEG, so the Mat
            // still receives image bytes.
            Bitmap bmp = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            byte[] input = stream.toByteArray();
            if (input != null && input.length != 0) {
                int len = input.length;
                if (len > 0) {
                    super.create(len, CvType.makeType(0, 1));
                }
                put(input);
            }
        }
    }
}
