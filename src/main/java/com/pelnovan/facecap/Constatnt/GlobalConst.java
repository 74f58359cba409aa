/*
 * Process-wide mutable static state shared between screens: two bitmaps, credential and token
 * strings, three distinct integer codes, and the latest RecognizeResponse read by the recognition
 * result screen.
 */
package com.pelnovan.facecap.Constatnt;

import android.graphics.Bitmap;

import com.pelnovan.facecap.models.RecognizeResponse;

public class GlobalConst {
    public static Bitmap IMAGE_BITMAP;
    public static Bitmap ID_IMAGE_BITMAP;
    public static String USER_NAME = "YOUR_API_USER";
    public static String PASSWORD = "YOUR_API_PASSWORD";
    public static String TOKEN = "token";
    public static int CAPTURE = 10;
    public static int UPLOAD = 11;
    public static int SCAN_ID = 12;

    public static RecognizeResponse recognizeResponse;
}
