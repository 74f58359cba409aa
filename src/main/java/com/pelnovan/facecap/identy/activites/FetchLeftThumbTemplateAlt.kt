/*
 * Sends the template request as is through IdentyNetwork.getFingerTemplate and returns that
 * result.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context

import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.network.IdentyNetwork

suspend fun fetchLeftThumbTemplateAlt(context: Context, template: GetFingertTemplate): FingerTemplateResponse {
    // No try/catch, so any exception from the call propagates.
    return IdentyNetwork.getFingerTemplate(context,template)
}
