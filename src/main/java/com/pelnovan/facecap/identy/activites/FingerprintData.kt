/*
 * Wraps fingerprint details; data is nullable, so callers must handle absence.
 */
package com.pelnovan.facecap.identy.activites

data class FingerprintData(
    val data: FingerprintDetails?
)
