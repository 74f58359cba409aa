/*
 * Shows a single-finger popup and, once the base popup is built, uses its information bar to show
 * the match outcome as success, retake or no match, with the matching text and color.
 */
package com.sysabex.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sysabex.FingerData;
import com.sysabex.MatchResult;
import com.sysabex.R;
import com.sysabex.callback.DialogCallback;

public final class MatchResultPopup extends SingleFingerPopup {
    /**
     * Must be non-null, because onCreate calls equals on it.
     */
    private MatchResult result;

    public MatchResultPopup(final Activity activity, FingerData fingerData, MatchResult result, DialogCallback listener) {
        super(activity, true, fingerData, listener);
        this.result = result;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        // The lookups below need the views that exist once the superclass has created the popup.
        super.onCreate(bundle);
        if (result.equals(MatchResult.SUCCESS)) {
            findViewById(R.id.popup_information_bar).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.popup_information_bar)).setText(R.string.id_success_match);
            ((TextView) findViewById(R.id.popup_information_bar)).setTextColor(getContext().getResources().getColor(R.color.id_success));
        } else if (result.equals(MatchResult.RETAKE)) {
            findViewById(R.id.popup_information_bar).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.popup_information_bar)).setText(R.string.id_retake_match);
            ((TextView) findViewById(R.id.popup_information_bar)).setTextColor(getContext().getResources().getColor(R.color.id_retake));
            // Only the retake outcome reveals the retake layout.
            findViewById(R.id.retake_lay).setVisibility(View.VISIBLE);
        } else {
            // Any result other than SUCCESS or RETAKE falls through to the no-match text and error
            // color.
            findViewById(R.id.popup_information_bar).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.popup_information_bar)).setText(R.string.id_no_match);
            ((TextView) findViewById(R.id.popup_information_bar)).setTextColor(getContext().getResources().getColor(R.color.id_error));
        }
    }
}
