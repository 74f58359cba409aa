/*
 * Each instance builds one dialog and reuses it across showDialog and hideDialog calls.
 */
package com.pelnovan.facecap.utilis;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Modal "please wait" dialog shown while a request runs.
 */
public class ProgressDialogUtil {

    private final ProgressDialog dialog;

    public ProgressDialogUtil(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        // The back button cannot close it, so only hideDialog does.
        dialog.setCancelable(false);
    }

    public void showDialog() {
        dialog.show();
    }

    public void hideDialog() {
        // Skips dismiss when the dialog is not showing, so repeated hides do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
