/*
 * Groups capture records by finger, with one nullable FingerprintInfo slot for each of the ten
 * fingers across both hands.
 */
package com.pelnovan.facecap.identy.activites

/**
 * Callers must always pass the four left non-thumb fingers, even as null; the other six slots
 * default to null.
 */
data class FingerprintDetails(

    val leftring: FingerprintInfo?,
    val leftlittle: FingerprintInfo?,
    val leftmiddle: FingerprintInfo?,
    val leftindex: FingerprintInfo?,
    val rightindex: FingerprintInfo? = null,
    val rightmiddle: FingerprintInfo? = null,
    val rightring: FingerprintInfo? = null,
    val rightlittle: FingerprintInfo? = null,
    val rightthumb: FingerprintInfo? = null,
    val leftthumb: FingerprintInfo? = null
)
