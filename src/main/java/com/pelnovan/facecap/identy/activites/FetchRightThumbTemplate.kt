/*
 * Passes the template request unchanged to IdentyNetwork.getFingerTemplate and returns that
 * response.
 */
package com.pelnovan.facecap.identy.activites

import android.content.Context

import com.pelnovan.facecap.network.FingerTemplateResponse
import com.pelnovan.facecap.network.GetFingertTemplate
import com.pelnovan.facecap.network.IdentyNetwork

suspend fun fetchRightThumbTemplate(context: Context, template: GetFingertTemplate):FingerTemplateResponse {
    // Nothing catches errors here, so they reach the calling coroutine.
    return IdentyNetwork.getFingerTemplate(context,template)
}
