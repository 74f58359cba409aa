package com.sysabex.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sysabex.FingerActivity;
import com.sysabex.FingerResult;
import com.sysabex.R;
import com.sysabex.callback.DialogCallback;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the captured prints: one row per (hand, finger) of the results, with its image, the image
 * under the same key in the second map and its score. A key without a result shows its name only.
 * Dismissing it calls the listener's onDialogClosed().
 */
public class ProcessingDialog extends Dialog {
    private final HashMap<Pair<Hand, Finger>, FingerResult> results;
    private final HashMap<Pair<Hand, Finger>, FingerResult> otherResults;
    private final DialogCallback listener;

    public ProcessingDialog(Activity activity, HashMap<Pair<Hand, Finger>, FingerResult> results,
                            HashMap<Pair<Hand, Finger>, FingerResult> otherResults, DialogCallback listener) {
        super(activity);
        this.results = results;
        this.otherResults = otherResults;
        this.listener = listener;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ProcessingDialog.this.listener.onDialogClosed();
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

        for (Map.Entry<Pair<Hand, Finger>, FingerResult> entry : results.entrySet()) {
            FingerResult result = entry.getValue();
            FingerResult other = otherResults != null ? otherResults.get(entry.getKey()) : null;
            FingerResultsPopup.addRow(this, entry.getKey().first + " " + entry.getKey().second,
                    result != null ? result.getImage() : null, other != null ? other.getImage() : null,
                    result != null ? getContext().getString(R.string.sdk_ui_score, String.valueOf(result.score)) : null);
        }

        findViewById(R.id.retake_lay).setVisibility(View.VISIBLE);
        findViewById(R.id.retake_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FingerActivity.retakeRequested = true;
                dismiss();
            }
        });
        findViewById(R.id.closePopupBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
