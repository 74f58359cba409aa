package com.sysabex.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.sysabex.FingerResult;
import com.sysabex.R;
import com.sysabex.callback.DialogCallback;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;

/**
 * Shows the captured prints: one row per (hand, finger) of the results, with its image, the image
 * under the same key in the second map and its score. A key without a result shows its name only.
 * Dismissing it calls the listener's onDialogClosed().
 */
public class ProcessingDialog extends SdkPopup {
    private final HashMap<Pair<Hand, Finger>, FingerResult> results;
    private final HashMap<Pair<Hand, Finger>, FingerResult> otherResults;

    public ProcessingDialog(Activity activity, HashMap<Pair<Hand, Finger>, FingerResult> results,
                            HashMap<Pair<Hand, Finger>, FingerResult> otherResults, DialogCallback listener) {
        super(activity, 0, () -> listener.onDialogClosed());
        this.results = results;
        this.otherResults = otherResults;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(R.string.sdk_ui_prints_title);
        addRows(results, otherResults, result -> result.getImage(),
                result -> getContext().getString(R.string.sdk_ui_score, String.valueOf(result.score)));
        findViewById(R.id.retake_lay).setVisibility(View.VISIBLE);
        setButtons(true);
    }
}
