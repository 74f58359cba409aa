package com.sysabex;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Pair;

import com.sysabex.callback.OnCompleteListener;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.match.MatchTask;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Thumb verification screen: each captured thumb is matched against the enrolled templates, and
 * the VerifyThumbMatchCallback picks the next screen from the combined result.
 */
public class VerifyThumbActivity extends FingerActivity {
    final HashMap<Pair<Hand, Finger>, UkhobTemplateBuilder> templates = new HashMap<>();
    Dialog currentDialog;
    com.sysabex.callbacks.DialogCallback moveNextCallback;
    int pendingCount;

    @Override
    protected void initSdk(Bundle bundle) {
        super.initSdk(bundle);
        moveNextCallback = new com.sysabex.callbacks.DialogCallback() {
            @Override
            public void onDialogDismissed() {
                if (retakeRequested) {
                    retakeCapture();
                    finishCapture();
                } else {
                    moveToNext();
                }
            }
        };
    }

    /**
     * Extracts the captured thumbs' templates, then reports each finger to one shared
     * VerifyThumbMatchCallback, which matches them together once all have come in.
     */
    void matchTemplates(final HashMap<Pair<Hand, Finger>, FingerTemplate> fingerMap, FingerMatchSecLevel level) {
        pendingCount = 0;
        final MatchTask.MatchListener callback = new VerifyThumbMatchCallback(this, fingerMap, level, Calendar.getInstance().getTimeInMillis());
        new FingerTemplateRunner(this, new OnCompleteListener<String>() {
            @Override
            public void onComplete() {
                for (int i = 0; i < fingerMap.size(); i++) {
                    callback.onComplete();
                }
            }
        }).runAll(fingerMap, 10000L);
    }

    /**
     * Shows the dialog that asks to move on to the next mode.
     */
    void showMoveNext() {
        currentDialog = new com.sysabex.ui.dialogs.SuccessDialog(this, moveNextCallback);
        currentDialog.show();
    }

    /**
     * Clears the results of this attempt so the thumbs are captured again.
     */
    void retakeCapture() {
        retakeRequested = false;
        pendingCount = 0;
        captureState.results.scores.clear();
        captureState.results.outcome = 0;
    }

    /**
     * Ends the current attempt and starts the preview for the next one.
     */
    void finishCapture() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        if (sdkHelper != null) {
            sdkHelper.startPreview();
        }
    }
}
