/*
 * Carries a finger's WSQ template as one non-null TemplateData value.
 */
package com.pelnovan.facecap.identy.data

data class FingerTemplates(
    val WSQ: TemplateData
)
