/*
 * Maps JSON key account_number to phoneNumber and name to templateName.
 */
package com.pelnovan.facecap.network

import com.google.gson.annotations.SerializedName

data class GetFingertTemplate(
    @SerializedName("account_number") val phoneNumber: String,
    @SerializedName("name") val templateName: String
)
