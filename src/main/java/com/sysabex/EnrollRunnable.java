/*
 * UI-thread task posted by EnrollCallback when printed results are to be shown. If the static
 * displayPrintsEnabled flag is on, it builds a PrintsDialog from the activity's resultsMap
 * snapshot and the callback's otherResults, stretches its window to full width and shows it.
 */
package com.sysabex;

import android.view.WindowManager;

final class EnrollRunnable implements Runnable {

    private EnrollCallback callback;

    EnrollRunnable(EnrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The static flag is checked again here; when it is off, nothing is shown and resultDialog
        // keeps its previous value.
        if (FingerActivity.displayPrintsEnabled) {
            this.callback.activity.resultDialog = new com.sysabex.ui.dialog.PrintsDialog(this.callback.activity,
                    this.callback.activity.resultsMap, this.callback.otherResults, this.callback.activity.dialogListener);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the current window attributes first keeps every other setting while only the
            // width changes.
            lp.copyFrom(this.callback.activity.resultDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            this.callback.activity.resultDialog.getWindow().setAttributes(lp);
            this.callback.activity.resultDialog.show();
        }
    }
}
