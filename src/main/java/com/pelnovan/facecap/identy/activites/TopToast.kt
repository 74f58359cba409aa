package com.pelnovan.facecap.identy.activites

import android.app.Activity
import android.view.Gravity
import android.widget.Toast

/**
 * A short toast at the top of the screen.
 */
object TopToast {
    fun show(message: String, activity: Activity) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 120)
        }.show()
    }
}
