/*
 * Nested template string and its name inside a FingerTemplateResponse.
 */
package com.pelnovan.facecap.network

import com.google.gson.annotations.SerializedName

data class FingerTemplateResult(
    @SerializedName("template") val template: String,
    @SerializedName("template_name") val template_name: String
)
