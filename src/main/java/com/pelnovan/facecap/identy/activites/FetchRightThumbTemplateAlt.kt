package com.pelnovan.facecap.identy.activites

import android.content.Context
import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.network.IdentyNetwork

/**
 * Same call as fetchRightThumbTemplate; the caller's selectedFingerTemplate decides what is fetched.
 */
suspend fun fetchRightThumbTemplateAlt(
    context: Context,
    selectedFingerTemplate: GetFingertTemplate
): FingerTemplateResponse {
    return IdentyNetwork.getFingerTemplate(context, selectedFingerTemplate)
}
