/*
 * Describes one finger capture: capture, processing and overall timings, hand and finger labels,
 * image dimensions and resolution, quality and spoof scores, and templates.
 */
package com.pelnovan.facecap.identy.activites

/**
 * Every one of the fifteen properties is nullable, so consumers must handle missing values;
 * data-class equality compares all fifteen.
 */
data class FingerprintInfo(
    val date: String?,
    val captureTimeTaken: Long?,
    val overallTimeTaken: Long?,
    val processingTimeTaken: Long?,
    val hand: String?,
    val finger: String?,
    val identy_quality: Int?,
    val fingerprintQuality: Int?,
    val height: Int?,
    val width: Int?,
    val bits_per_pixel: Int?,
    val resolution: String?,
    val nfiq_1: Int?,
    val spoof_score: Double?,
    val templates: Templates?
)
