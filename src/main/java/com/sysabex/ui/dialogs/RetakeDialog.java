package com.sysabex.ui.dialogs;

import android.content.Context;

/**
 * The same retake prompt as VerifyRetakeDialog.
 */
public final class RetakeDialog extends VerifyRetakeDialog {

    public RetakeDialog(Context context, com.sysabex.callbacks.DialogCallback listener) {
        super(context, listener);
    }
}
