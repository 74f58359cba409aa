/*
 * Gson fills message from the "message" key of a JSON response.
 */
package com.pelnovan.facecap.network

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("message") val message: String
)
