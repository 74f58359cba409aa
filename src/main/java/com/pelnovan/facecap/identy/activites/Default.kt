/*
 * Holds one string value, exposed as the property DEFAULT.
 */
package com.pelnovan.facecap.identy.activites

data class Default(
    val DEFAULT: String
)
