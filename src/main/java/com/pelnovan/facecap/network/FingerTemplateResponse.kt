/*
 * Body returned by getFingerTemplate, whose result field may be null.
 */
package com.pelnovan.facecap.network

import com.google.gson.annotations.SerializedName

data class FingerTemplateResponse(
    @SerializedName("result") val result: FingerTemplateResult?,
    @SerializedName("message") val message: String,
    var serverCode:Int
)
