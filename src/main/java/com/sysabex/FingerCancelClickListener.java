package com.sysabex;

import android.view.View;

final class FingerCancelClickListener implements View.OnClickListener {
    private FingerActivity finish;

    @Override
    public void onClick(View arg0) {
        // The error is stored on the session, when there is one, before it is reported. A failure
        // in either step is only printed, and the activity finishes in every case.
        try {
            if (this.finish.session != null) {
                this.finish.session.setError(ERRORS.USER_CANCELLED_ON_NEXT_DETECTION);
            }
            IdentySdk.getInstance().reportError(ERRORS.USER_CANCELLED_ON_NEXT_DETECTION, this.finish.session != null ? this.finish.session.getResult().keySet().toArray(new android.util.Pair[0]) : new android.util.Pair[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.finish.finish();
    }

    FingerCancelClickListener(FingerActivity activity) {
        this.finish = activity;
    }

}
