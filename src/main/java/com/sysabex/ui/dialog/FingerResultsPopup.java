package com.sysabex.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.sysabex.CaptureResult;
import com.sysabex.R;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.listener.PopupListener;

import java.util.HashMap;

/**
 * Popup listing the captured fingers: one row per (hand, finger) of the first map, with its image,
 * the image under the same key in the second map and, when asked, its score. Dismissing it calls
 * the listener's onDismissed().
 */
public class FingerResultsPopup extends SdkPopup {
    private final boolean showScores;
    private final HashMap<Pair<Hand, Finger>, CaptureResult> captureResultsHands;
    private final HashMap<Pair<Hand, Finger>, CaptureResult> captureResultsFingers;

    public FingerResultsPopup(Activity context, boolean showScores, HashMap<Pair<Hand, Finger>, CaptureResult> captureResultsHands,
                              HashMap<Pair<Hand, Finger>, CaptureResult> captureResultsFingers, PopupListener alertListener) {
        super(context, 0, () -> alertListener.onDismissed());
        this.showScores = showScores;
        this.captureResultsHands = captureResultsHands;
        this.captureResultsFingers = captureResultsFingers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(R.string.sdk_ui_prints_title);
        addRows(captureResultsHands, captureResultsFingers, CaptureResult::getMat,
                result -> showScores ? getContext().getString(R.string.sdk_ui_score, String.valueOf(result.getScore())) : null);
        setButtons(true);
    }
}
