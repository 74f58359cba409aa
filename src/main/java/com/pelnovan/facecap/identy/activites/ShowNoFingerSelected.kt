/*
 * Hides the loading indicator first, then shows a short "No Finger Selected" toast on the given
 * activity.
 */
package com.pelnovan.facecap.identy.activites

import com.pelnovan.facecap.utilis.dismissLoading
import com.pelnovan.facecap.utilis.shortToast

suspend fun showNoFingerSelected(activity: VerifyFingersActivity) {
    dismissLoading()
    shortToast(activity, "No Finger Selected")
}
