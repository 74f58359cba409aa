/*
 * Passes the request unchanged to IdentyNetwork.getFingerTemplate and returns its response.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context

import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.network.IdentyNetwork

suspend fun fetchLeftThumbTemplate(context: Context, template: GetFingertTemplate): FingerTemplateResponse {
    // Nothing is caught here, so call failures reach the caller.
    return IdentyNetwork.getFingerTemplate(context,template)
}
