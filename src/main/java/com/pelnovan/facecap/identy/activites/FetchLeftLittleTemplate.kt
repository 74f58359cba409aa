/*
 * Forwards the context and selected template to IdentyNetwork.getFingerTemplate and returns its
 * response as is.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context
import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.network.IdentyNetwork

suspend fun fetchLeftLittleTemplate(
    context: Context,
    selectedFingerTemplate: GetFingertTemplate
): FingerTemplateResponse {
    // Which finger comes back depends only on selectedFingerTemplate, so callers must pass the
    // right one.
    return IdentyNetwork.getFingerTemplate(context, selectedFingerTemplate)
}
