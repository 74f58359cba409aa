/*
 * Delegates to IdentyNetwork.getFingerTemplate, so it must be called from a coroutine or another
 * suspend function.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context
import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.network.IdentyNetwork

suspend fun fetchLeftRingTemplate(
    context: Context,
    selectedFingerTemplate: GetFingertTemplate
): FingerTemplateResponse {
    // Nothing here checks that selectedFingerTemplate names the left ring finger.
    return IdentyNetwork.getFingerTemplate(context, selectedFingerTemplate)
}
