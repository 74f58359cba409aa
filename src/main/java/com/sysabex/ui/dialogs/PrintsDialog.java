package com.sysabex.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.sysabex.FingerTemplate;
import com.sysabex.R;
import com.sysabex.ResultHint;
import com.sysabex.ui.dialog.SdkPopup;

/**
 * Shows the outcome of a verification (match, retake or no match) with the matched template's
 * score. The retake button is shown for a retake only. Dismissing it calls the listener's
 * onDialogDismissed().
 */
public final class PrintsDialog extends SdkPopup {
    private final FingerTemplate template;
    private final ResultHint hint;

    public PrintsDialog(Activity activity, FingerTemplate template, ResultHint hint, com.sysabex.callbacks.DialogCallback listener) {
        super(activity, 0, () -> listener.onDialogDismissed());
        this.template = template;
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(R.string.sdk_ui_prints_title);

        int messageRes = R.string.id_no_match;
        int colorRes = R.color.id_error;
        if (hint.equals(ResultHint.SUCCESS)) {
            messageRes = R.string.id_success_match;
            colorRes = R.color.id_success;
        } else if (hint.equals(ResultHint.RETAKE)) {
            messageRes = R.string.id_retake_match;
            colorRes = R.color.id_retake;
            findViewById(R.id.retake_lay).setVisibility(View.VISIBLE);
        }
        showMessage(messageRes, colorRes);

        if (template != null) {
            addRow(getContext().getString(R.string.sdk_ui_score, String.valueOf(template.score)), null, null, null);
        }
        setButtons(true);
    }
}
