package com.pelnovan.facecap.identy.utils

/**
 * Whether one finger matched its stored template, with the SDK response it came from.
 */
data class SingleFingerResult(val isMatched: Boolean, val responseJson: String)
