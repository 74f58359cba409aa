package com.sysabex.ui.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.sysabex.R;
import com.sysabex.callback.DialogCallback;

/**
 * Tells the user that the capture is completed. Dismissing it calls the listener's
 * onDialogDismissed().
 */
public class ResultDialog extends SdkPopup {

    public ResultDialog(Activity activity, DialogCallback listener) {
        super(activity, 0, () -> listener.onDialogDismissed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(R.string.sdk_ui_result_title);
        showMessage(R.string.id_capture_completed, R.color.id_success);
        setButtons(false);
    }
}
