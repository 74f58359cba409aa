/*
 * Shows an error message as a short toast, then closes the loading indicator.
 */
package com.pelnovan.facecap.identy.activites

import com.pelnovan.facecap.utilis.dismissLoading
import com.pelnovan.facecap.utilis.shortToast

internal class ErrorToastHandler(private val activity: VerifyFingersActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.shortToast(it)
        dismissLoading()
    }
}
