/*
 * Hands the request unchanged to IdentyNetwork.getFingerTemplate and returns whatever response it
 * produces.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context

import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.network.IdentyNetwork

suspend fun fetchRightMiddleTemplate(context: Context, template: GetFingertTemplate): FingerTemplateResponse {
    // Exceptions are not caught, so they surface to the caller.
    return IdentyNetwork.getFingerTemplate(context,template)
}
