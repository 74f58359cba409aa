package com.sysabex.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sysabex.CaptureResult;
import com.sysabex.R;
import com.sysabex.listener.PopupListener;

/**
 * Popup showing one capture's image and, when asked, its score. Dismissing it calls the
 * listener's onDismissed().
 */
public class SingleResultPopup extends Dialog {
    private final boolean showScores;
    private final CaptureResult captureResult;
    private final PopupListener listener;

    public SingleResultPopup(Activity context, boolean showScores, CaptureResult captureResult, PopupListener alertListener) {
        super(context);
        this.showScores = showScores;
        this.captureResult = captureResult;
        this.listener = alertListener;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismissed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sdk_ui_popup);
        setCancelable(false);
        ((TextView) findViewById(R.id.sdk_ui_popup_title)).setText(R.string.sdk_ui_prints_title);

        if (captureResult != null) {
            FingerResultsPopup.addRow(this, "", captureResult.getMat(), null,
                    showScores ? getContext().getString(R.string.sdk_ui_score, String.valueOf(captureResult.getScore())) : null);
        }

        findViewById(R.id.closePopupBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
