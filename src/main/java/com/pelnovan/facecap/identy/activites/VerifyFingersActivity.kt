package com.pelnovan.facecap.identy.activites

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

fun String.toBitmap(): Bitmap {
    // Flag 0 is Base64.DEFAULT, which accepts padding and line breaks.
    val imageBytes = Base64.decode(this, 0)
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}
