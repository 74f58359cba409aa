/*
 * Copies every pixel of a Bitmap once into an int array, stored row by row with the bitmap's width
 * as the stride.
 */
package com.sysabex;

import android.graphics.Bitmap;

public final class BitmapPixels {
    public final int width;
    public final int height;
    public final int[] pixels;

    public BitmapPixels(Bitmap bitmap) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.pixels = new int[this.width * this.height];
        // Reads the whole bitmap starting at index 0, so pixel (x, y) ends up at pixels[y * width
        // + x].
        bitmap.getPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
    }
}
