/*
 * Exposes the capture comparison dialog in this package, with its construction and behaviour
 * inherited unchanged.
 */
package com.sysabex.ui.dialogs;

import android.content.Context;

import com.sysabex.FingerCaptureResult;

/**
 * The same capture comparison dialog as com.sysabex.ui.dialog.IdentyMatcher.
 */
public final class IdentyMatcher extends com.sysabex.ui.dialog.IdentyMatcher {

    public IdentyMatcher(Context context, FingerCaptureResult matchedResult, FingerCaptureResult matchingResult) {
        super(context, matchedResult, matchingResult);
    }
}
