package com.sysabex.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.sysabex.IdentySdk;
import com.sysabex.R;

/**
 * Full-screen verification failure message whose dismissal is reported to the callback.
 */
public final class UnsuccessDialog extends Dialog {
    private com.sysabex.callbacks.DialogCallback listener;

    public UnsuccessDialog(Context context, com.sysabex.callbacks.DialogCallback listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.listener = listener;
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UnsuccessDialog.this.listener.onDialogDismissed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        boolean customSDK = false;
        try {
            customSDK = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(customSDK ? R.layout.touchless_popup_verify_error : R.layout.identy_popup_verify_error);

        findViewById(R.id.close_sep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
