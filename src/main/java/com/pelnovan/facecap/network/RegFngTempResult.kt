/*
 * Registration status of one finger template. @Parcelize generates the code that writes it to a
 * Parcel and reads it back.
 */
package com.pelnovan.facecap.network

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RegFngTempResult(
    @SerializedName("template_name")
    val template_name: String,
    @SerializedName("registered")
    val registered: Boolean
) : Parcelable
