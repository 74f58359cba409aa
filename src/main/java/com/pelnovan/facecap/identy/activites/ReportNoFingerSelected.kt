package com.pelnovan.facecap.identy.activites

import com.pelnovan.facecap.utilis.dismissLoading
import com.pelnovan.facecap.utilis.shortToast

// Hides the loading indicator and tells the user that no finger was selected
fun reportNoFingerSelected(activity: VerifyFingersActivity) {
    // Hidden here because this path ends without starting any verification.
    dismissLoading()
    shortToast(activity, "No Finger Selected")
}
