/*
 * Shows the enrollment summary for a finished capture through the four-finger dialog with scores
 * hidden, then turns its information bar into a success banner.
 */
package com.sysabex.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.sysabex.R;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;

public final class EnrollCompletedDialog extends EnrollFingersDialog
{
    public EnrollCompletedDialog(Activity activity, HashMap<Pair<Hand, Finger>, com.sysabex.FingerCaptureResult> resultsByFinger, HashMap<Pair<Hand, Finger>, com.sysabex.FingerCaptureResult> secondaryResultsByFinger, com.sysabex.callbacks.DialogCallback listener) {
        // Passes false for showScores, so the parent removes all four score views from the layout.
        super(activity, false, resultsByFinger, secondaryResultsByFinger, listener);
    }

    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the bar only exists once the parent has set its
        // content view.
        findViewById(R.id.popup_information_bar).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.popup_information_bar)).setText(R.string.id_enrollment_completed);
        ((TextView)findViewById(R.id.popup_information_bar)).setTextColor(getContext().getResources().getColor(R.color.id_success));
    }
}
