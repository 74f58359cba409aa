/*
 * Wraps one finger's templates in a single non-null FingerTemplates property.
 */
package com.pelnovan.facecap.identy.data

data class FingerData(
    val templates: FingerTemplates
)
