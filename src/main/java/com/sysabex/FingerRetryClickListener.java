package com.sysabex;

import android.view.View;

final class FingerActivity$RetryClickListener implements View.OnClickListener {
    private FingerActivity otherActivity;

    @Override
    public void onClick(View arg0) {
        // Hands the retry click to the activity.
        this.otherActivity.retry();
    }

    FingerActivity$RetryClickListener(FingerActivity activity) {
        this.otherActivity = activity;
    }

}
