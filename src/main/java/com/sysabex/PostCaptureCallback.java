/*
 * Completion callback shared by every finger template task of one capture. Each call decrements
 * the session's pendingCount, and a call that brings the count to zero or below reports the
 * outcome to the preview listener.
 */
package com.sysabex;

import com.sysabex.ex.PostCaptureError;
import com.sysabex.task.TaskCallback;

import java.util.Calendar;
import java.util.HashMap;

final class PostCaptureCallback implements TaskCallback {
    private  PostCaptureListener listener;
    private HashMap fingerRegions;
    private HashMap extras;
    private boolean rfQualityPassed;
    private boolean asFailed;

    PostCaptureCallback(PostCaptureListener listener, HashMap map, boolean rfQualityPassed, boolean asFailed) {
        this.listener = listener;
        fingerRegions = map;
        extras = null;
        this.rfQualityPassed = rfQualityPassed;
        this.asFailed = asFailed;
    }

    @Override
    public final void onTaskDone() {
        // With 3 regions, the third call takes the count from 1 to 0 and reports; a direct call at
        // count 0 drops it to -1 and still reports.
        if (--listener.owner.pendingCount <= 0) {
            if (listener.owner.postCaptureOutput.getError().equals(PostCaptureError.INCORRECT_BOXES)) {
                if (listener.owner.previewListener != null) {
                    listener.owner.restartCapture();
                    listener.owner.previewListener.onCaptureFailed(null, false, true, listener.owner.postCaptureOutput.getRtQuality());
                }
            } else {
                // Both durations are milliseconds since the session's start and resume times,
                // truncated to int.
                listener.owner.captureDuration = (int) (Calendar.getInstance().getTimeInMillis() - listener.owner.startTime);
                listener.owner.resumeDuration = (int) (Calendar.getInstance().getTimeInMillis() - listener.owner.resumeStartTime);
                if (listener.owner.previewListener != null) {
                    listener.owner.previewListener.onCaptureComplete(fingerRegions, null, null, rfQualityPassed, asFailed);
                }
            }
            // A failed rf quality restarts capture even after completion has been reported.
            if (!rfQualityPassed) {
                listener.owner.restartCapture();
                return;
            }
        }
    }
}
