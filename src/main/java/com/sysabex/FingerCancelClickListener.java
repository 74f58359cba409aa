package com.sysabex;

import android.view.View;

final class FingerCancelClickListener implements View.OnClickListener {
    private FingerActivity activity;

    @Override
    public void onClick(View arg0) {
        // The error is stored on the session, when there is one, before it is reported. A failure
        // in either step is only printed, and the activity finishes in every case.
        try {
            if (this.activity.session != null) {
                this.activity.session.setError(ERRORS.USER_CANCELLED_ON_NEXT_DETECTION);
            }
            IdentySdk.getInstance().reportError(ERRORS.USER_CANCELLED_ON_NEXT_DETECTION, this.activity.session != null ? this.activity.session.getResult().keySet().toArray(new android.util.Pair[0]) : new android.util.Pair[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.finish();
    }

    FingerCancelClickListener(FingerActivity activity) {
        this.activity = activity;
    }

}
