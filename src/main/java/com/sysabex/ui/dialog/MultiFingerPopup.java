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
import com.sysabex.FingerData;
import com.sysabex.R;
import com.sysabex.callback.DialogCallback;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;

/**
 * Popup listing the fingers of a multi-finger result, one row per (hand, finger) of the first
 * map. Dismissing it calls the listener's onDialogDismissed().
 */
public class MultiFingerPopup extends Dialog {
    private final HashMap<Pair<Hand, Finger>, FingerData> fingers;
    private final DialogCallback listener;

    public MultiFingerPopup(Activity activity, boolean showScores, HashMap<Pair<Hand, Finger>, FingerData> oldMap,
                            HashMap<Pair<Hand, Finger>, FingerData> newMap, DialogCallback listener) {
        super(activity);
        this.fingers = oldMap;
        this.listener = listener;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MultiFingerPopup.this.listener.onDialogDismissed();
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

        for (Pair<Hand, Finger> key : fingers.keySet()) {
            FingerResultsPopup.addRow(this, key.first + " " + key.second, null, null, null);
        }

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
