/*
 * Shows the same finger results popup as its parent, passing every argument through unchanged, so
 * the rows, the scores and the onDismissed() call all come from FingerResultsPopup.
 */
package com.sysabex.ui.dialog;

import android.app.Activity;
import android.util.Pair;

import com.sysabex.CaptureResult;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.listener.PopupListener;

import java.util.HashMap;

/**
 * The same finger results popup as FingerResultsPopup.
 */
public class CaptureResultsPopup extends FingerResultsPopup {

    /**
     * The first map must not be null, since each of its entries becomes a row; the second map may
     * be null.
     */
    public CaptureResultsPopup(Activity context, boolean showScores, HashMap<Pair<Hand, Finger>, CaptureResult> captureResultsHands,
                               HashMap<Pair<Hand, Finger>, CaptureResult> captureResultsFingers, PopupListener alertListener) {
        super(context, showScores, captureResultsHands, captureResultsFingers, alertListener);
    }
}
