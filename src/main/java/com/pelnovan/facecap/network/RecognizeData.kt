/*
 * Request body for photo recognition, and Gson writes returnImage under the key "return_image".
 */
package com.pelnovan.facecap.network

import com.google.gson.annotations.SerializedName

data class RecognizeData(
    val image: String,
    @SerializedName("return_image")
    val returnImage: Boolean
)
