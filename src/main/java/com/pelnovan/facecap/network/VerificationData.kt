/*
 * Verification request body; Gson sends accountNumber under the key account_number.
 */
package com.pelnovan.facecap.network

import com.google.gson.annotations.SerializedName

data class VerificationData(
  @SerializedName("account_number")
   val accountNumber: String,
    val image: String
)
