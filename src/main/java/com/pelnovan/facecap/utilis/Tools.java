package com.pelnovan.facecap.utilis;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap and file helpers: scaling a bitmap to 512 pixels wide, saving one as JPEG in the cache
 * directory, and writing raw bytes to the app's private files directory. The file helpers print
 * I/O errors instead of throwing them.
 */
public class Tools {

    public static File convertToFile(Context context, Bitmap bitmap) {
        // The fixed name means each call overwrites the previous file; the File is returned even
        // if writing failed.
        File file = new File(context.getCacheDir(), "temp_face_cap" + ".jpg");
        try {
            OutputStream os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        int newWidth = 512; // Fixed width
        // Keeps the aspect ratio, e.g. a 1024 by 768 bitmap gives 768 / 1024 = 0.75 and becomes
        // 512 by 384.
        float aspectRatio = bitmap.getHeight() / (float) bitmap.getWidth();
        int newHeight = Math.round(newWidth * aspectRatio);

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
    }

    public static File writeByteArrayToFile(Context context, String fileName, byte[] data) {
        FileOutputStream fos = null;
        File file = null;
        try {
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(data);
            fos.flush();
            fos.close();
            // file is set only after the write succeeds, so a failed write returns null.
            file = new File(context.getFilesDir(), fileName);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

}
