/*
 * Request body for savePhoto and saveFaceId; image, lacking @SerializedName, is serialized under
 * its Kotlin name.
 */
package com.pelnovan.facecap.network

import com.google.gson.annotations.SerializedName

data class CustomerInfo(
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("customer_name")
    val name: String,
    @SerializedName("id_image")
    val idImage: String,
    @SerializedName("face_image")
    val frontImage: String,
    val image: String
    )
