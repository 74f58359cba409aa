// Stand-in for the OpenCV-like library's image type constant: 8-bit unsigned, one channel.
package org.sysabex.opencv.core;

public final class enableGImage {
    public static final int setX = 0;
}
