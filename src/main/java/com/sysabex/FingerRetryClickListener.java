/*
 * Click listener holding one FingerActivity; every click calls its retry, whichever view was
 * clicked.
 */
package com.sysabex;

import android.view.View;

final class FingerRetryClickListener implements View.OnClickListener {
    private FingerActivity activity;

    @Override
    public void onClick(View arg0) {
        // Hands the retry click to the activity.
        this.activity.retry();
    }

    FingerRetryClickListener(FingerActivity activity) {
        this.activity = activity;
    }

}
