/*
 * Forwards the request unchanged to IdentyNetwork.getFingerTemplate and hands back its response.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context

import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.network.IdentyNetwork

suspend fun fetchRightIndexTemplate(context: Context, template: GetFingertTemplate): FingerTemplateResponse{
    // Suspends until the call finishes; failures propagate uncaught to the caller.
    return IdentyNetwork.getFingerTemplate(context,template)
}
