package com.sysabex.ui.dialogs;

import android.content.Context;

import com.sysabex.R;

/**
 * Full-screen verification failure message whose dismissal is reported to the callback.
 */
public final class UnsuccessDialog extends FullScreenResultDialog {

    public UnsuccessDialog(Context context, com.sysabex.callbacks.DialogCallback listener) {
        super(context, listener, R.layout.touchless_popup_verify_error, R.layout.identy_popup_verify_error);
    }
}
