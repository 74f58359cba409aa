// Stand-in for the OpenCV-like library's type codes: depth in the low three bits, channels minus one above them.
package org.sysabex.opencv.core;

public final class CvType {
    /** 8-bit unsigned, one channel. */
    public static final int CV_8UC1 = 0;

    public static int makeType(int depth, int channels) {
        return (depth & 7) + ((channels - 1) << 3);
    }
}
