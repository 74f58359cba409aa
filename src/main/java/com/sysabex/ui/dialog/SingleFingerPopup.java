package com.sysabex.ui.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.sysabex.FingerData;
import com.sysabex.R;
import com.sysabex.callback.DialogCallback;

/**
 * Result popup for a single finger, with retake and close buttons. Dismissing it calls the
 * listener's onDialogDismissed().
 */
public class SingleFingerPopup extends SdkPopup {

    public SingleFingerPopup(Activity activity, boolean showScores, FingerData fingerData, DialogCallback listener) {
        super(activity, 0, () -> listener.onDialogDismissed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(R.string.sdk_ui_result_title);
        setButtons(true);
    }
}
