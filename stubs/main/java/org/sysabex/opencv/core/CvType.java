// Stand-in for the OpenCV-like library's type codes: depth in the low three bits, channels minus one above them.
package org.sysabex.opencv.core;

public final class CvType {
    public static int makeType(int depth, int channels) {
        return (depth & 7) + ((channels - 1) << 3);
    }
}
