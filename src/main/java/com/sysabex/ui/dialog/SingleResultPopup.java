/*
 * Shows one capture in the list popup as a single unlabelled row, with its image and, if
 * showScores is set, its formatted score. The popup has a close button but no retake handler, and
 * dismissing it calls the listener.
 */
package com.sysabex.ui.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.sysabex.CaptureResult;
import com.sysabex.R;
import com.sysabex.listener.PopupListener;

/**
 * Popup showing one capture's image and, when asked, its score. Dismissing it calls the
 * listener's onDismissed().
 */
public class SingleResultPopup extends SdkPopup {
    private final boolean showScores;
    private final CaptureResult captureResult;

    public SingleResultPopup(Activity context, boolean showScores, CaptureResult captureResult, PopupListener alertListener) {
        super(context, 0, () -> alertListener.onDismissed());
        this.showScores = showScores;
        this.captureResult = captureResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(R.string.sdk_ui_prints_title);
        // A null capture leaves the list empty, so only the title and the close button remain.
        if (captureResult != null) {
            // The label is empty, and showImage hides the image view when the Mat is null or has
            // no rows or columns.
            addRow("", captureResult.getMat(), null,
                    showScores ? getContext().getString(R.string.sdk_ui_score, String.valueOf(captureResult.getScore())) : null);
        }
        setButtons(false);
    }
}
