/*
 * Shows the single-capture popup from SingleResultPopup and adds a success-coloured banner with
 * the enrollment-completed text. The banner is changed only after super.onCreate has run.
 */
package com.sysabex.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sysabex.CaptureResult;
import com.sysabex.R;
import com.sysabex.listener.PopupListener;

public final class EnrollmentSummaryPopup extends SingleResultPopup {


    public EnrollmentSummaryPopup(Activity context, CaptureResult captureResults,
                                  PopupListener alertListener) {
        // One CaptureResult is passed through together with the false flag and the listener.
        super(context, false, captureResults, alertListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.popup_information_bar).setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.popup_information_bar)).setText(R.string.id_enrollment_completed);
        ((TextView) findViewById(R.id.popup_information_bar)).setTextColor(getContext().getResources().getColor(R.color.id_success));
    }
}
