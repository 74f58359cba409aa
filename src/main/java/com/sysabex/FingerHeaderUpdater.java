package com.sysabex;

import android.widget.TextView;

final class FingerHeaderUpdater implements Runnable {
    private FingerActivity otherActivity;
    private int titleString;

    @Override
    public void run() {
        // titleString is a string resource id. Any failure while setting the header is ignored.
        try {
            ((TextView) this.otherActivity.findViewById(R.id.id_header_title)).setText(this.titleString);
        } catch (Exception e) {
        }
    }

    FingerHeaderUpdater(FingerActivity activity, int title) {
        this.otherActivity = activity;
        this.titleString = title;
    }

}
