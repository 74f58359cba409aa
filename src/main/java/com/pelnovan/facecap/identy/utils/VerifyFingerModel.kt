package com.pelnovan.facecap.identy.utils

import com.squareup.moshi.Json

/**
 * The part of the SDK's verification response that the app reads: the match per hand and thumb,
 * as "true"/"false" text.
 */
data class VerifyFingerModel(
    @Json(name = "verify_result") val verifyResult: VerifyResult? = null
) {
    data class VerifyResult(
        @Json(name = "right") val isRightMatch: String? = null,
        @Json(name = "left") val isLeftMatch: String? = null,
        @Json(name = "right_thumb") val isRightThumbMatch: String? = null,
        @Json(name = "left_thumb") val isLeftThumbMatch: String? = null
    )
}
