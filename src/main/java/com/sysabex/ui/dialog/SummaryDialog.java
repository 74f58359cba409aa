/*
 * Reuses ResultDialog's popup and dismissal callback and replaces only the message text.
 */
package com.sysabex.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sysabex.R;
import com.sysabex.callback.DialogCallback;

/**
 * Tells the user that the enrolment is completed.
 */
public final class SummaryDialog extends ResultDialog {

    public SummaryDialog(Activity activity, DialogCallback listener) {
        super(activity, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run after super.onCreate, which inflates the layout and shows the bar; the
        // success colour set there is kept.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.popup_information_bar)).setText(R.string.id_enrollment_completed);
    }
}
