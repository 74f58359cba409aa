/*
 * Suspending pass-through that returns whatever FingerTemplateResponse
 * IdentyNetwork.getFingerTemplate produces for the given template.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context
import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.network.IdentyNetwork

suspend fun fetchLeftMiddleTemplate(
    context: Context,
    selectedFingerTemplate: GetFingertTemplate
): FingerTemplateResponse {
    // The argument goes through unchanged, so selectedFingerTemplate alone decides the requested
    // finger.
    return IdentyNetwork.getFingerTemplate(context, selectedFingerTemplate)
}
