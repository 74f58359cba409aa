/*
 * Delegates straight to IdentyNetwork.getFingerTemplate, passing context and request and returning
 * its response.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context

import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.network.IdentyNetwork

suspend fun fetchRightLittleTemplate(context: Context, template: GetFingertTemplate): FingerTemplateResponse {
    // No error handling here; the caller sees any thrown exception.
    return IdentyNetwork.getFingerTemplate(context,template)
}
