/*
 * Holds a message and a button string resource, preset to defaults and changeable through the
 * public fields, and copies them into a new MessageDialog on each request.
 */
package com.sysabex.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import com.sysabex.R;
import com.sysabex.ui.dialog.MessageDialog;

/**
 * Builds a MessageDialog with the given message and button text.
 */
public final class AlertBuilder {
    private final Activity activity;
    public int message = R.string.id_spoof_final_message;
    public int positiveButton = R.string.id_done;

    public AlertBuilder(Activity activity) {
        this.activity = activity;
    }

    public MessageDialog withDismissListener(DialogInterface.OnDismissListener listener) {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.messageRes = message;
        dialog.closeTextRes = positiveButton;
        // The fields are read at call time, so any change made before this call takes effect.
        return dialog.withDismissListener(listener);
    }
}
