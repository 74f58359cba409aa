/*
 * Branches on whether all chosen finger templates arrived: on success it toasts and hands the
 * template map to the activity's verification, on failure it clears the loader and toasts.
 */
package com.pelnovan.facecap.identy.activites

import com.pelnovan.facecap.identy.utils.Template
import com.pelnovan.facecap.utilis.dismissLoading
import com.pelnovan.facecap.utilis.shortToast
import com.sysabex.enums.FingerDetectionMode

import java.util.HashMap

// Starts verification if all selected templates were received, otherwise reports the failure
fun handleTemplateReceipt(
    isAllTemp: Boolean,
    activity: VerifyFingersActivity,
    fingerMode: FingerDetectionMode,
    templateMap: HashMap<Template, String>
) {
    if (isAllTemp) {
        shortToast(activity, "Received Selected Templates ")
        activity.initVerification(fingerMode, templateMap)
    } else {
        // The success branch does not dismiss loading; only this branch does.
        dismissLoading()
        shortToast(activity, "Not Received Selected Templates ")
    }
}
