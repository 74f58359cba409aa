package com.pelnovan.facecap.network

import com.google.gson.annotations.SerializedName

/**
 * Gson sends phone under the key account_number; token, secret_key and reg_data default to
 * fixed non-empty strings.
 */
data class SaveFingerModel(
    @SerializedName("image")
    var key:String="",

    @SerializedName("name")
    var template_name:String="",

    @SerializedName("account_number")
    var phone:String="",

    @SerializedName("template")
    var template:String="",
    @SerializedName("token")
    var token:String="tokken",
    @SerializedName("secret_key")
    var secret_key:String="secret_key",
    @SerializedName("reg_data")
    var reg_data:String="reg_data"


    )
