package com.sysabex;

import android.view.View;

final class FingerRetryClickListener implements View.OnClickListener {
    private FingerActivity otherActivity;

    @Override
    public void onClick(View arg0) {
        // Hands the retry click to the activity.
        this.otherActivity.retry();
    }

    FingerRetryClickListener(FingerActivity activity) {
        this.otherActivity = activity;
    }

}
