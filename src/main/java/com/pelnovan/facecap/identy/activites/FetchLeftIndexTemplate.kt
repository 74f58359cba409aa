/*
 * Suspends while IdentyNetwork.getFingerTemplate fetches a finger template, then returns that
 * response unchanged.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context
import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.network.IdentyNetwork

suspend fun fetchLeftIndexTemplate(
    context: Context,
    selectedFingerTemplate: GetFingertTemplate
): FingerTemplateResponse {
    // The selectedFingerTemplate argument, not this function's name, picks the finger requested.
    return IdentyNetwork.getFingerTemplate(context, selectedFingerTemplate)
}
