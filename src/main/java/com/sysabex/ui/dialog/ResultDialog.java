package com.sysabex.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sysabex.R;
import com.sysabex.callback.DialogCallback;

/**
 * Tells the user that the capture is completed. Dismissing it calls the listener's
 * onDialogDismissed().
 */
public class ResultDialog extends Dialog {
    private final DialogCallback listener;

    public ResultDialog(Activity activity, DialogCallback listener) {
        super(activity);
        this.listener = listener;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ResultDialog.this.listener.onDialogDismissed();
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

        findViewById(R.id.popup_information_bar).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.popup_information_bar)).setText(R.string.id_capture_completed);
        ((TextView) findViewById(R.id.popup_information_bar)).setTextColor(getContext().getResources().getColor(R.color.id_success));

        findViewById(R.id.closePopupBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
