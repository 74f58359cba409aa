package com.sysabex.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.sysabex.FingerActivity;
import com.sysabex.FingerTemplate;
import com.sysabex.R;
import com.sysabex.ResultHint;

/**
 * Shows the outcome of a verification (match, retake or no match) with the matched template's
 * score. The retake button is shown for a retake only. Dismissing it calls the listener's
 * onDialogDismissed().
 */
public final class PrintsDialog extends Dialog {
    private final FingerTemplate template;
    private final ResultHint hint;
    private final com.sysabex.callbacks.DialogCallback listener;

    public PrintsDialog(Activity activity, FingerTemplate template, ResultHint hint, com.sysabex.callbacks.DialogCallback listener) {
        super(activity);
        this.template = template;
        this.hint = hint;
        this.listener = listener;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PrintsDialog.this.listener.onDialogDismissed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sdk_ui_popup);
        setCancelable(false);
        ((TextView) findViewById(R.id.sdk_ui_popup_title)).setText(R.string.sdk_ui_prints_title);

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
        findViewById(R.id.popup_information_bar).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.popup_information_bar)).setText(messageRes);
        ((TextView) findViewById(R.id.popup_information_bar)).setTextColor(getContext().getResources().getColor(colorRes));

        if (template != null) {
            ViewGroup items = (ViewGroup) findViewById(R.id.sdk_ui_popup_items);
            View row = getLayoutInflater().inflate(R.layout.sdk_ui_popup_item, items, false);
            ((TextView) row.findViewById(R.id.sdk_ui_item_label)).setText(getContext().getString(R.string.sdk_ui_score, String.valueOf(template.score)));
            row.findViewById(R.id.sdk_ui_item_image).setVisibility(View.GONE);
            row.findViewById(R.id.sdk_ui_item_second).setVisibility(View.GONE);
            items.addView(row);
        }

        findViewById(R.id.retake_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FingerActivity.retakeRequested = true;
                dismiss();
            }
        });
        findViewById(R.id.closePopupBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
