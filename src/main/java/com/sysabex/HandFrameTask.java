/*
 * Processes one camera frame for hand capture on behalf of a CaptureActivityBase. It builds the
 * RGBA frame and stops early when a capture is already triggered or the frame is empty. Otherwise
 * it runs the pre-capture check and acts on the result: it schedules the capture, updates the
 * boxes and progress, or shows an error message. Whatever happens, the finally block pushes
 * displayBoxes to the overlay, clears processingFrame so the next frame can be taken, and calls
 * onFrameDone on the message listener.
 */
package com.sysabex;

import com.sysabex.callback.CaptureMessageListener;
import com.sysabex.ex.FingerError;
import com.sysabex.ex.PreCaptureOutput;
import com.sysabex.ui.overlay.BoxOverlay;

import java.util.Calendar;

import org.sysabex.opencv.core.Mat;

final class HandFrameTask implements Runnable {
    final CaptureActivityBase captureActivityBase;
    /**
     * Time this frame started, on the same millisecond scale as timeoutStart; it is used for the
     * elapsed-time logs and the timeout check.
     */
    private long startTime;

    HandFrameTask(CaptureActivityBase captureActivityBase, long startTime) {
        this.captureActivityBase = captureActivityBase;
        this.startTime = startTime;
    }

    public final void run() {
        try {
            CaptureActivityBase base = this.captureActivityBase;
            base.generateRgbaFrame();
            ElapsedLogger.log("generate RGB A frame ", this.startTime);
            // Once a capture is scheduled, later frames are ignored, and the finally block still
            // runs on this return.
            if (base.captureTriggered) {
                base.processingFrame = false;
                return;
            }
            Mat frameMat = base.frameMat;
            if (frameMat == null || Mat.n_empty(frameMat.nativeObj)) {
                base.processingFrame = false;
                return;
            }
            // A timeoutStart of 0 means no timeout is running, and one older than 15 s is cleared;
            // for example, timeoutStart 1000 and startTime 17000 give 16000 > 15000.
            if (base.timeoutStart != 0L && this.startTime - base.timeoutStart > 15000L) {
                base.timeoutStart = 0L;
            }
            ElapsedLogger.log("generate RGB A frame  mat ", this.startTime);
            // Runs the pre-capture check on a copy of the current frame.
            Object[] hashArgs = new Object[1];
            Object[] args = new Object[2];
            args[0] = base;
            // The clone keeps the checked image separate from frameMat, which later frames
            // overwrite.
            args[1] = new Mat(Mat.n_clone(base.frameMat.nativeObj));
            hashArgs[0] = base;
            PreCaptureOutput output = (PreCaptureOutput) CaptureBase.dispatch(args, 1231805302, -1231805302,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, hashArgs)).intValue());
            ElapsedLogger.log("callpfk", this.startTime);
            if (output.isGoodToCapture()) {
                // Set before posting, so frames that arrive during the 10 ms delay return early
                // instead of triggering a second capture.
                base.captureTriggered = true;
                base.handler.postDelayed(new Runnable() {
                    public final void run() {
                        captureActivityBase.startCapture();
                        CaptureMessageListener listener = captureActivityBase.messageListener;
                        if (listener != null) {
                            listener.showMessage(R.string.id_capturing, false);
                        }
                        captureActivityBase.updateProgress(0);
                    }
                }, 10L);
                return;
            }
            if (output.getError().equals(FingerError.NO_BOXES)) {
                base.displayBoxes.clear();
            } else {
                // displayBoxes now refers to the same list object as detectedBoxes; no copy is
                // made.
                base.displayBoxes = base.detectedBoxes;
                if (output.getError().equals(FingerError.CORRECT)) {
                    // Progress counts down with the streak of good frames; for example, a streak
                    // of 1 gives 3 - 1 = 2, and no message is shown in this case.
                    base.updateProgress(3 - output.getStreakCount());
                    return;
                }
            }
            // NO_BOXES and every error other than CORRECT are shown as a message through the
            // error's string resource.
            int res = output.getError().getRes();
            CaptureMessageListener listener = base.messageListener;
            if (listener != null) {
                listener.showMessage(res, true);
            }
        } catch (Exception e) {
            // Errors while processing the frame are dropped; the cleanup below still runs.
        } finally {
            try {
                CaptureActivityBase base = this.captureActivityBase;
                // Boxes are drawn only when both the overlay view and its BoxOverlay exist;
                // postInvalidate queues the redraw for the UI thread, so the call also works from
                // other threads.
                if (base.overlayView != null) {
                    BoxOverlay boxOverlay = base.boxOverlay;
                    if (boxOverlay != null) {
                        boxOverlay.setBoxes(base.displayBoxes);
                        base.overlayView.postInvalidate();
                    }
                }
                Calendar.getInstance().getTimeInMillis();
                base.processingFrame = false;
                CaptureMessageListener listener = base.messageListener;
                if (listener != null) {
                    listener.onFrameDone();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
