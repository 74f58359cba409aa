/*
 * Holds one template as a string in DEFAULT; data-class equality compares that string.
 */
package com.pelnovan.facecap.identy.data

data class TemplateData(
    val DEFAULT: String
)
