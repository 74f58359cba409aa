/*
 * Completion handler for the template task that Enroll2TActivity.onEnrollResult starts. It closes
 * the capture attempt, then reports the results, timings, template bytes and sensor samples to
 * IdentySdk. Afterwards it restarts the preview, resets the matcher and shows the first follow-up
 * the SDK settings enable. Reporting and matcher errors are swallowed so that the preview restart
 * always runs.
 */
package com.sysabex;

import com.sysabex.callback.TaskCallback;
import com.sysabex.enums.FingerDetectionMode;

import java.util.HashMap;

final class EnrollCallback implements TaskCallback<String> {
    /**
     * Results given to reportAttempts; this is the original map, not the activity's resultsMap
     * snapshot.
     */
    private HashMap results;
    /**
     * Read by EnrollRunnable to build the prints dialog.
     */
    final HashMap otherResults;
    final Enroll2TActivity activity;

    EnrollCallback(Enroll2TActivity activity, HashMap results, HashMap otherResults) {
        this.activity = activity;
        this.results = results;
        this.otherResults = otherResults;
    }

    /**
     * The display checks run in a fixed order, and the first one enabled wins: prints, then
     * summary dialog, then move-next, else continueWithoutDialog.
     */
    @Override
    public final void onComplete() {
        try {
            this.activity.sdkHelper.endAttempt();
            IdentySdk instance = IdentySdk.getInstance();
            FingerActivity fingerActivity = this.activity;
            FingerDetectionMode fingerDetectionMode = fingerActivity.fingerMode;
            HashMap results = this.results;
            long startTime = fingerActivity.sdkHelper.startTime;
            long captureTime = this.activity.sdkHelper.captureTime;
            int attempts = this.activity.sdkHelper.attempts;
            Object[] hashArgs = new Object[1];
            Object[] helperArgs = new Object[1];
            hashArgs[0] = helperArgs[0] = this.activity.sdkHelper;
            // The template bytes come from CaptureHelper.dispatch, called with the helper and its
            // System.identityHashCode, the hash being obtained through reflection.
            byte[] template = (byte[]) CaptureHelper.dispatch(helperArgs, 1300725155, -1300725152,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, hashArgs)).intValue());
            CaptureHelper helper = this.activity.sdkHelper;
            instance.reportAttempts(fingerDetectionMode, results, startTime, captureTime, 0L, attempts, template,
                    helper.detectionTime + helper.captureTime, this.activity.sdkHelper.accelerometerSamples,
                    this.activity.sdkHelper.gyroscopeSamples, this.activity.sdkHelper.captureMetadata);
        } catch (Exception e) {
        }
        // Runs after reporting whether that succeeded or not, so the camera preview resumes for
        // the next attempt.
        this.activity.sdkHelper.startPreview();
        try {
            this.activity.matcher.reset();
        } catch (Exception unused) {
        }
        try {
            if (IdentySdk.getInstance().isDisplayPrints()) {
                // The prints dialog is created on the UI thread, so creation is handed off through
                // runOnUiThread and this method returns at once.
                this.activity.runOnUiThread(new EnrollRunnable(this));
                return;
            }
            if (IdentySdk.getInstance().isDisplayResultDialog()) {
                this.activity.resultDialog = new com.sysabex.ui.dialog.SummaryDialog(this.activity,
                        this.activity.dialogListener);
                this.activity.resultDialog.show();
                return;
            }
            if (IdentySdk.getInstance().isDisplayMoveNextDialog()) {
                Object[] hashArgs = new Object[1];
                Object[] activityArgs = new Object[1];
                hashArgs[0] = activityArgs[0] = this.activity;
                // Move-next is handled by FingerActivity.dispatch with the activity and its
                // identity hash; any failure in these checks is ignored.
                FingerActivity.dispatch(activityArgs, 2040380638, -2040380630,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, hashArgs)).intValue());
                return;
            }
            this.activity.continueWithoutDialog();
        } catch (Exception unused) {
        }
    }
}
