/*
 * Top-level scan result that wraps the ten-finger FingerDataCollection under a property named
 * data.
 */
package com.pelnovan.facecap.identy.data

data class ScannedFingerData(
    val data: FingerDataCollection
)
