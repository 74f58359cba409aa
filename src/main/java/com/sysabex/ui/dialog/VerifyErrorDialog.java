/*
 * Shows a full-screen popup whose layout is chosen by IdentySdk's isCustomSDK flag and whose
 * close_sep view dismisses it. The dismiss listener is registered in the constructor, so the
 * supplied DialogCallback is notified on every dismissal.
 */
package com.sysabex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.sysabex.IdentySdk;
import com.sysabex.R;

public final class VerifyErrorDialog extends android.app.Dialog {
    private final boolean dismissable;
    private com.sysabex.callback.DialogCallback listener;

    public VerifyErrorDialog(final Context context, final com.sysabex.callback.DialogCallback listener) {
        // Theme_Black_NoTitleBar already gives the window no title bar, so no window feature
        // request is needed.
        super(context,android.R.style.Theme_Black_NoTitleBar);
        dismissable = true;
        this.listener=listener;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(lp);
        // The dialog stays cancelable, so the back key also leads to this listener and the
        // callback.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                listener.onDialogClosed();
            }
        });
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar in addition to the full-size layout set in the constructor.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boolean touchLessSDK = false;
        try {
            touchLessSDK = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(touchLessSDK ? R.layout.touchless_popup_verify_error : R.layout.identy_popup_verify_error);
        findViewById(R.id.close_sep).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });
    }
}
