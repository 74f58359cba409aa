package com.sysabex;

import com.sysabex.ex.PostCaptureError;
import com.sysabex.task.TaskCallback;

import java.util.Calendar;
import java.util.HashMap;

final class PostCaptureCallback implements TaskCallback {
    private  PostCaptureListener preview;
    private HashMap fingerRegions;
    private HashMap extras;
    private boolean rfQualityPassed;
    private boolean asFailed;

    PostCaptureCallback(PostCaptureListener post, HashMap map, boolean rfQualityPassed, boolean asFailed) {
        preview = post;
        fingerRegions = map;
        extras = null;
        this.rfQualityPassed = rfQualityPassed;
        this.asFailed = asFailed;
    }

    @Override
    public final void onTaskDone() {
        // Runs once per finger task. Only the call that brings pendingCount to zero or below
        // reports. INCORRECT_BOXES restarts and reports failure; any other result reports
        // completion. A failed RF quality also restarts afterwards.
        if (--preview.owner.pendingCount <= 0) {
            if (preview.owner.postCaptureOutput.getError().equals(PostCaptureError.INCORRECT_BOXES)) {
                if (preview.owner.previewListener != null) {
                    preview.owner.restartCapture();
                    preview.owner.previewListener.onCaptureFailed(null, false, true, preview.owner.postCaptureOutput.getRtQuality());
                }
            } else {
                // Elapsed milliseconds since startTime and resumeStartTime, each cast to int.
                preview.owner.captureDuration = (int) (Calendar.getInstance().getTimeInMillis() - preview.owner.startTime);
                preview.owner.resumeDuration = (int) (Calendar.getInstance().getTimeInMillis() - preview.owner.resumeStartTime);
                if (preview.owner.previewListener != null) {
                    preview.owner.previewListener.onCaptureComplete(fingerRegions, null, null, rfQualityPassed, asFailed);
                }
            }
            if (!rfQualityPassed) {
                preview.owner.restartCapture();
                return;
            }
        }
    }
}
