/*
 * Processes one preview frame for the detection capture session. It prepares detection, runs a
 * pre-capture check on a clone of the frame, and then either schedules CapturingStatusRunnable on
 * the main handler or turns the check's error into a message or a countdown. The finally block
 * runs on every path, including the early return and a swallowed exception. Unless something
 * inside it throws first, the overlay gets the session's current detections, the detecting flag is
 * cleared and the listener hears onFrameProcessed. The captureScheduled flag keeps later frames
 * from starting a second capture.
 */
package com.sysabex;

import com.sysabex.ex.FingerError;
import com.sysabex.ex.PreCaptureOutput;

import java.util.Calendar;
import java.util.List;

import org.sysabex.opencv.core.Mat;

final class DetectionRunnable implements Runnable {
    final DetectionCaptureSession owner;

    DetectionRunnable(DetectionCaptureSession detectionCaptureSession) {
        owner = detectionCaptureSession;
    }

    public final void run() {

        // Taken once before detection, so the 15-second timeout test below compares against the
        // moment this frame started.
        long now = Calendar.getInstance().getTimeInMillis();
        try {
            DetectionCaptureSession session = owner;
            session.prepareDetection();
            // A null or empty frame skips every check and falls through to clear the detecting
            // flag.
            if (owner.frame != null) {
                if (!Mat.n_empty(owner.frame.nativeObj)) {
                    // Once a capture is scheduled, later frames skip the check entirely but still
                    // reach the finally block.
                    if (!session.captureScheduled) {
                        // A timeout started more than 15000 ms before now, for example 16 s
                        // earlier, is reset to 0; a value of 0 is treated as unset and never
                        // expires.
                        if (owner.timeoutStart != 0L && now - owner.timeoutStart > 15000L) {
                            session.timeoutStart = 0L;
                        }
                        // Pre-capture check on a copy of the current frame, run through the session's dispatcher
                        Object[] hashArgs = new Object[1];
                        Object[] args = new Object[2];
                        Mat frame = session.frame;
                        args[0] = session;
                        // The clone has its own native memory, so the check works on a copy rather
                        // than on the session's frame.
                        args[1] = new Mat(Mat.n_clone(frame.nativeObj));
                        hashArgs[0] = session;
                        PreCaptureOutput preCaptureOutput = (PreCaptureOutput) CaptureSession.dispatch(args, 1231805302,
                                -1231805302,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                        .invoke(null, hashArgs)).intValue());
                        owner.currentStatus = owner.defaultStatus;
                        if (preCaptureOutput.isGoodToCapture()) {
                            // captureScheduled is set before posting, so frames arriving during
                            // the 10 ms delay cannot schedule a second CapturingStatusRunnable.
                            owner.captureScheduled = true;
                            session.mainHandler.postDelayed(new CapturingStatusRunnable(this), 10L);
                        } else {
                            // NO_BOXES shows its resource message directly and leaves the
                            // countdown alone.
                            if (preCaptureOutput.getError().equals(FingerError.NO_BOXES)) {
                                int id = preCaptureOutput.getError().getRes();
                                if (session.previewListener != null) {
                                    session.previewListener.showMessage(id, true);
                                }
                            } else {
                                owner.currentStatus = owner.defaultStatus;
                                // CORRECT frames drive the countdown from the streak, for example
                                // a streak of 1 shows 3 - 1 = 2.
                                if (preCaptureOutput.getError().equals(FingerError.CORRECT)) {
                                    owner.showCountdown(3 - preCaptureOutput.getStreakCount());
                                } else {
                                    // Any other error shows its own resource string; error
                                    // messages here pass true, while the captured and capturing
                                    // status messages pass false.
                                    int id = preCaptureOutput.getError().getRes();
                                    if (session.previewListener != null) {
                                        session.previewListener.showMessage(id, true);
                                    }
                                }
                            }

                            owner.currentStatus = owner.defaultStatus;
                        }
                    }

                    // Returning here still runs the finally block, so the overlay refresh and the
                    // listener call also happen for checked frames.
                    return;
                }
            }
            session.detecting = false;
        } catch (Exception exception) {
            // Detection errors are dropped; the overlay and listener are still updated below
        } finally {
            try {
                DetectionCaptureSession session1 = owner;
                if (session1.detectionView != null) {
                    // The overlay is refreshed only when both the detection view and its renderer
                    // exist; postInvalidate queues the redraw and works from any thread.
                    com.sysabex.ui.overlay.DetectionOverlay overlay = session1.overlayRenderer;
                    if (overlay != null) {
                        List<org.detection.core.Detector.Detection> currentResult = owner.currentStatus;
                        overlay.setDetections(currentResult);
                        owner.detectionView.postInvalidate();
                    }
                }
                Calendar.getInstance().getTimeInMillis();
                // This clear covers the early return and the exception path too, unless the
                // overlay update above threw first.
                session1.detecting = false;
                com.sysabex.listener.CaptureListener listener = session1.previewListener;
                if (listener != null) {
                    listener.onFrameProcessed();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }


    }
}
