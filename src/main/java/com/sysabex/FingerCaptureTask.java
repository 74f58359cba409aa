/*
 * Processes one camera frame. It refreshes the frame, runs the pre-capture check on a clone, and
 * then either schedules the capture, updates the countdown, or shows a guidance message. It reads
 * and writes shared state on FingerCapture: frame, capturePending, timeoutStart, boxes, errors and
 * busy. Its finally block passes boxes to the overlay renderer, clears busy and calls
 * onFrameProcessed.
 */
package com.sysabex;

import com.sysabex.ex.FingerError;
import com.sysabex.ex.PreCaptureOutput;

import java.util.Calendar;

import org.sysabex.opencv.core.Mat;

final class FingerCaptureTask implements Runnable
{
    final FingerCapture owner;

    FingerCaptureTask(FingerCapture parent)
    {
        owner = parent;
    }

    public final void run()
    {
        // The timestamp is taken before refreshFrame and is used only for the 15-second timeout
        // check.
        long now = Calendar.getInstance().getTimeInMillis();
        try
        {
            try
            {
                owner.refreshFrame();
                if (owner.frame != null && !Mat.n_empty(owner.frame.nativeObj))
                {
                    // Once a capture is scheduled, later frames skip every check, but the finally
                    // block still clears busy and reports the frame.
                    if (owner.capturePending)
                        return;
                    // A timeout start older than 15000 ms is reset to 0. For example, a start at
                    // 1000 and now at 17000 gives 16000 > 15000, so it is cleared.
                    if (owner.timeoutStart != 0L && now - owner.timeoutStart > 15000L)
                        owner.timeoutStart = 0L;
                    Object args[] = new Object[2];
                    args[0] = owner;
                    // The clone gives the check its own copy of the pixels, separate from later
                    // frame refreshes.
                    args[1] = new Mat(Mat.n_clone(owner.frame.nativeObj));
                    Object hashArgs[] = new Object[1];
                    hashArgs[0] = owner;
                    // Pre-capture check on a copy of the current frame
                    PreCaptureOutput output = (PreCaptureOutput)BaseCapture.dispatch(args, 1231805302, -1231805302, ((Integer)Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, hashArgs)).intValue());
                    if (output.isGoodToCapture())
                    {
                        // The flag is set before posting, so frames arriving during the 10 ms
                        // delay return early at the capturePending check.
                        owner.capturePending = true;
                        owner.handler.postDelayed(new FingerCaptureResetRunnable(this), 10L);
                    } else
                    if (!output.getError().equals(FingerError.NO_BOXES))
                    {
                        // After this, boxes and errors refer to the same list, so a later
                        // boxes.clear() also empties errors.
                        owner.boxes = owner.errors;
                        if (output.getError().equals(FingerError.CORRECT))
                        {
                            // The countdown is 3 minus the streak: a streak of 1 shows 2, and a
                            // streak of 3 shows 0.
                            owner.setCountdown(3 - output.getStreakCount());
                        } else
                        {
                            // The error supplies the string resource shown to the listener.
                            int res = output.getError().getRes();
                            com.sysabex.listener.CaptureListener listener = owner.callback;
                            if (listener != null)
                                listener.showMessage(res, true);
                        }
                    } else
                    {
                        // With no boxes detected, the overlay is given an empty list.
                        owner.boxes.clear();
                        int res = output.getError().getRes();
                        com.sysabex.listener.CaptureListener listener = owner.callback;
                        if (listener != null)
                            listener.showMessage(res, true);
                    }
                } else
                {
                    // No usable frame: only busy is cleared, and the finally block still runs.
                    owner.busy = false;
                }
            }
            catch (Exception exception)
            {
                // The exception is logged and swallowed, and the finally block below still updates
                // the overlay.
                SdkLog.error("Exception", exception);
            }
        }
        finally
        {
            try
            {
                // postInvalidate queues the redraw on the UI thread, so it can be called from any
                // thread.
                if (owner.previewView != null)
                {
                    com.sysabex.ui.overlay.OverlayRenderer renderer = owner.overlayRenderer;
                    renderer.setBoxes(owner.boxes);
                    owner.previewView.postInvalidate();
                }
                Calendar.getInstance().getTimeInMillis();
                // If the renderer or the invalidate call throws, busy stays set, because the catch
                // only prints the trace.
                owner.busy = false;
                com.sysabex.listener.CaptureListener listener = owner.callback;
                if (listener != null)
                    listener.onFrameProcessed();
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
    }
}
