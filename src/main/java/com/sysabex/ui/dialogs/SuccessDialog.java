package com.sysabex.ui.dialogs;

import android.content.Context;

import com.sysabex.R;

/**
 * Full-screen verification success message whose dismissal is reported to the callback.
 */
public final class SuccessDialog extends FullScreenResultDialog {

    public SuccessDialog(Context context, com.sysabex.callbacks.DialogCallback listener) {
        super(context, listener, R.layout.touchless_popup_verify_success, R.layout.identy_popup_verify_success);
    }
}
