/*
 * Plain mutable holder for a message string and an integer code.
 */
package com.pelnovan.facecap.network

data class FingerAddResponse(
    var message:String,
    var code:Int
)
