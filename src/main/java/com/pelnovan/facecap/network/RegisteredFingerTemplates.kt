/*
 * Response of the registered-templates request: a status list for each template plus a server
 * message.
 */
package com.pelnovan.facecap.network

import com.google.gson.annotations.SerializedName

data class RegisteredFingerTemplates(
    @SerializedName("result")
    val result: List<RegFngTempResult>,
    @SerializedName("message")
    val message: String
)
