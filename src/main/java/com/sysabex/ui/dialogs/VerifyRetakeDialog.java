/*
 * Full-screen retake prompt: showing it sets FingerActivity.retakeRequested, so any later
 * dismissal, through the retake_sep view or a back press, reaches the DialogCallback with a retake
 * already requested.
 */
package com.sysabex.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.sysabex.FingerActivity;
import com.sysabex.IdentySdk;
import com.sysabex.R;

public class VerifyRetakeDialog extends Dialog {
    private final boolean enabled = true;
    private com.sysabex.callbacks.DialogCallback listener;

    public VerifyRetakeDialog(Context context, com.sysabex.callbacks.DialogCallback listener)
    {
        // The no-title theme stands in for a requestWindowFeature call; the window is then
        // stretched to full size.
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.listener = listener;
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(params);

        // Registered in the constructor, so the callback is in place before the dialog is ever
        // shown.
        setOnDismissListener(new OnDismissListener() {

            public void onDismiss(DialogInterface arg0) {
                listener.onDialogDismissed();
            }
        });
    }

    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Hides the status bar on top of the full-size window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        boolean customSDK = false;
        try {
            customSDK = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(customSDK ? R.layout.touchless_popup_verify_retake : R.layout.identy_popup_verify_retake);
        
        // Set in onCreate rather than on a tap, so the flag is true from the moment the dialog
        // first shows.
        FingerActivity.retakeRequested=true;

        findViewById(R.id.retake_sep).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				dismiss();
			}
		});
    }
}
