/*
 * Holds one WSQ value of type Default.
 */
package com.pelnovan.facecap.identy.activites

data class Templates(
    val WSQ: Default
)
