/*
 * Shows the per-finger results popup from FingerResultsPopup with a banner chosen from the
 * MatchResult. SUCCESS gets the success text and colour. RETAKE gets the retake text and colour
 * and also shows the retake layout. Every other value gets the no-match text in the error colour.
 */
package com.sysabex.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.sysabex.CaptureResult;
import com.sysabex.MatchResult;
import com.sysabex.R;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.listener.PopupListener;

import java.util.HashMap;

public final class ResultPopup extends FingerResultsPopup {

    private MatchResult result;

    public ResultPopup(Activity context, HashMap<Pair<Hand, Finger>, CaptureResult> captureResultsHands, HashMap<Pair<Hand, Finger>,
            CaptureResult> captureResultsFingers, MatchResult result, PopupListener alertListener) {
        // Unlike the completion popups, this one passes true to FingerResultsPopup.
        super(context, true, captureResultsHands, captureResultsFingers, alertListener);
        this.result = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The result is compared in the order SUCCESS, then RETAKE. Any other value falls through
        // to the no-match branch.
        if (result.equals(MatchResult.SUCCESS)) {
            findViewById(R.id.popup_information_bar).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.popup_information_bar)).setText(R.string.id_success_match);
            ((TextView) findViewById(R.id.popup_information_bar)).setTextColor(getContext().getResources().getColor(R.color.id_success));
        } else if (result.equals(MatchResult.RETAKE)) {
            findViewById(R.id.popup_information_bar).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.popup_information_bar)).setText(R.string.id_retake_match);
            ((TextView) findViewById(R.id.popup_information_bar)).setTextColor(getContext().getResources().getColor(R.color.id_retake));

            // Only the RETAKE case makes retake_lay visible. The other branches leave it as the
            // layout defines it.
            findViewById(R.id.retake_lay).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.popup_information_bar).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.popup_information_bar)).setText(R.string.id_no_match);
            ((TextView) findViewById(R.id.popup_information_bar)).setTextColor(getContext().getResources().getColor(R.color.id_error));
        }
    }
}
