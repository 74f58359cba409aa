/*
 * Thin static wrappers that pass each Mat's native handle to native rotate and normalize routines,
 * so both Mat arguments must wrap live native matrices.
 */
package org.sysabex.opencv.core;

public class Core {

    public static void rotate(Mat src, Mat dst, int rotateCode) {
        rotate_0(src.nativeObj, dst.nativeObj, rotateCode);
    }

    // min-max normalization into the range 0..255
    public static void normalize(Mat src, Mat dst, int dtype) {
        // The output range is fixed at 0.0 to 255.0, so callers choose only the output depth
        // through dtype.
        normalize_1(src.nativeObj, dst.nativeObj, 0.0, 255.0, 32, dtype);
    }


    private static native void rotate_0(long src_nativeObj, long dst_nativeObj, int rotateCode);


    private static native void normalize_1(long src_nativeObj, long dst_nativeObj, double alpha, double beta, int norm_type, int dtype);


}
