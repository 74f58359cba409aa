/*
 * Forwards context and request directly to IdentyNetwork.getFingerTemplate and returns its
 * response.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context

import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.network.IdentyNetwork

suspend fun fetchRightRingTemplate(context: Context, template: GetFingertTemplate): FingerTemplateResponse {
    // Must be called from a coroutine; failures propagate uncaught.
    return IdentyNetwork.getFingerTemplate(context,template)
}
