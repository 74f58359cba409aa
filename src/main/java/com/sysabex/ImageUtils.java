/*
 * Static helpers that share no state and need no call order: a directory under the app's internal
 * files folder, elapsed-time logging, conversion of an OpenCV Mat into a Bitmap turned for the
 * hand, and a Matrix that maps one frame size and rotation onto another.
 */
package com.sysabex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.sysabex.enums.Hand;

import java.io.File;
import java.util.Calendar;

import org.sysabex.opencv.android.Utils;
import org.sysabex.opencv.core.Core;
import org.sysabex.opencv.core.Mat;

public final class ImageUtils {
    public static final File createDirectory(Activity context, String name) {
        // The name is joined to the files folder as one path element; mkdir makes only that last
        // level, and the File is returned whether or not it was created.
        String path = context.getFilesDir().getAbsolutePath() + "/" + name;
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdir();
        }

        return directory;
    }

    public static final void logTimeTaken(String method, long time) {
        // The time argument is a start time in epoch milliseconds, so a start of 1000 and a now of
        // 1250 logs "time taken in X 250 ms".
        long now = Calendar.getInstance().getTimeInMillis();
        String message = "time taken in " + method + ' ' + (now - time) + " ms";

        try {
            // The message is logged only while LibSettings.isSaveCaptured() returns true, and an
            // exception from that check is printed, not thrown.
            if (LibSettings.isSaveCaptured()) {
                Log.d("TIME_TAKEN", message);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static final Bitmap matToBitmap(Mat source, Hand hand) {
        Mat converted = new Mat(Mat.n_rows(source.nativeObj), Mat.n_cols(source.nativeObj), org.sysabex.opencv.core.CvType.CV_8UC1);
        Core.normalize(source, converted, org.sysabex.opencv.core.CvType.CV_8UC1);
        // Bitmap width comes from the Mat's column count and height from its row count.
        Bitmap bitmap = Bitmap.createBitmap(Mat.n_cols(converted.nativeObj), Mat.n_rows(converted.nativeObj), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(converted, bitmap);
        int degrees = 0;
        // LEFT turns the image 90 degrees and RIGHT 270; a null or any other hand leaves degrees
        // at 0, and the unrotated bitmap is returned.
        if (hand != null && hand.equals(Hand.LEFT)) {
            degrees = 90;
        } else if (hand != null && hand.equals(Hand.RIGHT)) {
            degrees = 270;
        }

        if (degrees > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            // The rotated bitmap is built from a same-size copy, and that copy is recycled once
            // the rotated one exists.
            bitmap = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), matrix, true);
            scaled.recycle();
        }

        return bitmap;
    }

    /**
     * Maps a source frame onto a destination of the given size, turned by rotation degrees about
     * its centre.
     */
    public static final Matrix createTransformMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int rotation) {
        Matrix matrix = new Matrix();
        // The centre translations happen only when rotating, so with rotation 0 any scaling stays
        // anchored at the top-left origin.
        if (rotation != 0) {
            matrix.postTranslate(-srcWidth / 2.0f, -srcHeight / 2.0f);
            matrix.postRotate(rotation);
        }
        // Quarter turns swap width and height: rotation 90 or -90 gives (90 + 90) % 180 == 0,
        // while 0 and 180 give 90.
        boolean transpose = (Math.abs(rotation) + 90) % 180 == 0;
        int inWidth = transpose ? srcHeight : srcWidth;
        int inHeight = transpose ? srcWidth : srcHeight;
        // For source 640x480 turned 90 degrees into 480x640, the swapped input is already 480x640,
        // so no scale is added.
        if (inWidth != dstWidth || inHeight != dstHeight) {
            matrix.postScale(dstWidth / (float) inWidth, dstHeight / (float) inHeight);
        }
        if (rotation != 0) {
            matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
        }
        return matrix;
    }
}
