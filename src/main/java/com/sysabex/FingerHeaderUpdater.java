/*
 * Runnable that sets the activity's header title TextView to the given string resource id. Any
 * exception, for instance from a missing view, is swallowed.
 */
package com.sysabex;

import android.widget.TextView;

final class FingerHeaderUpdater implements Runnable {
    private FingerActivity activity;
    private int titleString;

    @Override
    public void run() {
        try {
            ((TextView) this.activity.findViewById(R.id.id_header_title)).setText(this.titleString);
        } catch (Exception e) {
        }
    }

    FingerHeaderUpdater(FingerActivity activity, int title) {
        this.activity = activity;
        this.titleString = title;
    }

}
