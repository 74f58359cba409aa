/*
 * Holds one FingerData for each of ten fingers, five per hand; every field is non-null, so all ten
 * must be supplied.
 */
package com.pelnovan.facecap.identy.data

data class FingerDataCollection(
    val leftring: FingerData,
    val leftlittle: FingerData,
    val leftmiddle: FingerData,
    val leftindex: FingerData,
    val leftthumb: FingerData,
    val rightring: FingerData,
    val rightlittle: FingerData,
    val rightmiddle: FingerData,
    val rightindex: FingerData,
    val rightthumb: FingerData
)
