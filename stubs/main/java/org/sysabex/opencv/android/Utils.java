// Stand-in for the OpenCV-like library's Android bridge: copies an 8-bit matrix of 1, 3 or 4 channels into a bitmap of the same size.
package org.sysabex.opencv.android;

import android.graphics.Bitmap;

import org.sysabex.opencv.core.Mat;

public final class Utils {
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int rows = Mat.n_rows(mat.nativeObj);
        int cols = Mat.n_cols(mat.nativeObj);
        if (bitmap.getWidth() != cols || bitmap.getHeight() != rows) {
            throw new IllegalArgumentException("bitmap size differs from the matrix size");
        }
        int type = mat.type();
        int channels = (type >> 3) + 1;
        if ((type & 7) != 0 || (channels != 1 && channels != 3 && channels != 4)) {
            throw new IllegalArgumentException("matrix must be 8-bit with 1, 3 or 4 channels");
        }
        byte[] data = new byte[rows * cols * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[rows * cols];
        for (int i = 0; i < pixels.length; i++) {
            int p = i * channels;
            int r = data[p] & 0xFF;
            int g = channels == 1 ? r : data[p + 1] & 0xFF;
            int b = channels == 1 ? r : data[p + 2] & 0xFF;
            int a = channels == 4 ? data[p + 3] & 0xFF : 0xFF;
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
        }
        bitmap.setPixels(pixels, 0, cols, 0, 0, cols, rows);
    }
}
