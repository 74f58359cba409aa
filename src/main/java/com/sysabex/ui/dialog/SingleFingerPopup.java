package com.sysabex.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sysabex.FingerActivity;
import com.sysabex.FingerData;
import com.sysabex.R;
import com.sysabex.callback.DialogCallback;

/**
 * Result popup for a single finger, with retake and close buttons. Dismissing it calls the
 * listener's onDialogDismissed().
 */
public class SingleFingerPopup extends Dialog {
    private final DialogCallback listener;

    public SingleFingerPopup(Activity activity, boolean showScores, FingerData fingerData, DialogCallback listener) {
        super(activity);
        this.listener = listener;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SingleFingerPopup.this.listener.onDialogDismissed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sdk_ui_popup);
        setCancelable(false);
        ((TextView) findViewById(R.id.sdk_ui_popup_title)).setText(R.string.sdk_ui_result_title);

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
