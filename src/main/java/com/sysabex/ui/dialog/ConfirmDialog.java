/*
 * A centred yes/no dialog. Callers set the public fields and listeners before show(), because
 * onCreate reads them once when it builds the views. Each button, and the Back key, dismisses the
 * dialog first and then calls the matching listener. Back is handled the same way as the no
 * button.
 */
package com.sysabex.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysabex.R;

public final class ConfirmDialog extends Dialog {
    /**
     * Neither listener is given a default, so both must be assigned before the user can press a
     * button or Back.
     */
    public View.OnClickListener yesListener;
    public View.OnClickListener noListener;
    /**
     * These are string resource ids, and they are read only in onCreate. Changing them after the
     * first show has no effect on the views already built.
     */
    public int messageRes = R.string.id_spoof_final_message;
    public int noTextRes = R.string.id_no;
    public int yesTextRes = R.string.id_yes;

    public ConfirmDialog(Activity activity) {
        super(activity, android.R.style.Theme_Material_Dialog_Alert);

        // Only outside touches are blocked here. Back is handled by the key listener below.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or the platform throws, so
        // this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.touchless_finger_confirmation_default);

        // The current window attributes are copied before width and height are set, so the theme's
        // other window settings are kept.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(layoutParams);

        ((TextView) findViewById(R.id.identy_alert_message)).setText(messageRes);

        ((TextView) findViewById(R.id.yes_alert)).setText(yesTextRes);
        findViewById(R.id.yes_alert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a listener that opens
                // another dialog does not stack it on this one.
                ConfirmDialog.this.dismiss();
                yesListener.onClick(v);
            }
        });

        ((TextView) findViewById(R.id.no_alert)).setText(noTextRes);

        findViewById(R.id.no_alert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConfirmDialog.this.dismiss();
                noListener.onClick(v);
            }
        });

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_UP is acted on, so one Back press fires the no path once, not twice.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    ConfirmDialog.this.dismiss();
                    noListener.onClick(ConfirmDialog.this.findViewById(R.id.no_alert));
                }

                // Every key event is reported as consumed, including non-Back keys, so the default
                // Back cancel never runs.
                return true;
            }
        });
    }

    @Override
    public void setOnDismissListener(final OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
