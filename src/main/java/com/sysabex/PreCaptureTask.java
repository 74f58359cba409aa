/*
 * Checks one preview frame to decide whether capture can begin, and reports progress or errors
 * through the capture view's callback. If the frame passes, it marks the view as capturing and
 * posts PreCaptureUiTask 10 ms later; otherwise it updates the pending error boxes, the countdown
 * or the message. The finally block refreshes the overlay boxes, clears previewing and calls
 * onFrameProcessed, even after the early return or an exception.
 */
package com.sysabex;

import com.sysabex.ex.FingerError;
import com.sysabex.ex.PreCaptureOutput;
import com.sysabex.listener.CaptureListener;
import com.sysabex.ui.overlay.BoxRenderer;

import java.util.Calendar;

import org.sysabex.opencv.core.Mat;

final class PreCaptureTask implements Runnable {

    final CaptureView captureView;

    PreCaptureTask(CaptureView captureView) {
        this.captureView = captureView;
    }

    @Override
    public final void run() {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        try {
            this.captureView.prepareFrame();
            Mat frame = this.captureView.frame;
            if (frame != null && !frame.empty()) {
                // A capture is already under way; the finally block still runs and clears
                // previewing.
                if (this.captureView.capturing) {
                    return;
                }
                // lastCaptureStart is multiplied by 1000 before it is compared with milliseconds,
                // so it is held in seconds; for example, a start of 100 s and a time of 115001 ms
                // gives 15001 > 15000, which resets it to 0.
                if (this.captureView.lastCaptureStart != 0 && timeInMillis - this.captureView.lastCaptureStart * 1000L > 15000) {
                    this.captureView.lastCaptureStart = 0;
                }
                PreCaptureOutput preCaptureOutput = (PreCaptureOutput) BaseCaptureView.evaluatePreCapture(new Object[]{this.captureView, this.captureView.frame.clone()}, 1231805302, -1231805302, System.identityHashCode(this.captureView));
                if (preCaptureOutput.isGoodToCapture()) {
                    this.captureView.capturing = true;
                    this.captureView.handler.postDelayed(new PreCaptureUiTask(this), 10);
                } else if (!preCaptureOutput.getError().equals(FingerError.NO_BOXES)) {
                    // After this both fields point to one collection until either is reassigned,
                    // so the clear() in the no-boxes branch empties errors as well.
                    this.captureView.pendingErrors = this.captureView.errors;
                    if (preCaptureOutput.getError().equals(FingerError.CORRECT)) {
                        // Shows how many frames remain of a 3-frame streak; a streak of 1 shows 2.
                        this.captureView.setCountdown(3 - preCaptureOutput.getStreakCount());
                    } else {
                        int res = preCaptureOutput.getError().getRes();
                        CaptureListener callback = this.captureView.callback;
                        if (callback != null) {
                            callback.showMessage(res, true);
                        }
                    }
                } else {
                    // When no boxes are found, the stale error boxes are dropped so the overlay
                    // drawn in finally shows none.
                    this.captureView.pendingErrors.clear();
                    int res = preCaptureOutput.getError().getRes();
                    CaptureListener callback = this.captureView.callback;
                    if (callback != null) {
                        callback.showMessage(res, true);
                    }
                }
            } else {
                this.captureView.previewing = false;
            }
        } catch (Exception e) {
            // a failed frame evaluation is dropped; the overlay is still refreshed below
        } finally {
            try {
                if (this.captureView.overlayView != null) {
                    BoxRenderer statusDisplay = this.captureView.statusDisplay;
                    if (statusDisplay != null) {
                        statusDisplay.setBoxes(this.captureView.pendingErrors);
                        this.captureView.overlayView.postInvalidate();
                    }
                }
                Calendar.getInstance().getTimeInMillis();
                this.captureView.previewing = false;
                CaptureListener callback = this.captureView.callback;
                if (callback != null) {
                    callback.onFrameProcessed();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
