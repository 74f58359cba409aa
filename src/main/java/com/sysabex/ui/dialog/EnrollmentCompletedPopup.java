/*
 * Shows the per-finger results popup from FingerResultsPopup and adds a success-coloured banner
 * with the enrollment-completed text. The banner is looked up after super.onCreate, so the lookup
 * runs against the layout installed by then.
 */
package com.sysabex.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.sysabex.CaptureResult;
import com.sysabex.R;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.listener.PopupListener;

import java.util.HashMap;

public final class EnrollmentCompletedPopup extends FingerResultsPopup {


    public EnrollmentCompletedPopup(Activity context, HashMap<Pair<Hand, Finger>, CaptureResult> captureResultsHands, HashMap<Pair<Hand, Finger>,
            CaptureResult> captureResultsFingers, PopupListener alertListener) {
        super(context, false, captureResultsHands, captureResultsFingers, alertListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is made visible before its text and its success colour are set.
        findViewById(R.id.popup_information_bar).setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.popup_information_bar)).setText(R.string.id_enrollment_completed);
        ((TextView) findViewById(R.id.popup_information_bar)).setTextColor(getContext().getResources().getColor(R.color.id_success));
    }
}
