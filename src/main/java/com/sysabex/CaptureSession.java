package com.sysabex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.sysabex.app.s3.PostCaptureInput;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.ex.PostCaptureOutPut;
import com.sysabex.statusupdate.CaptureStatus;

import java.util.Calendar;
import java.util.HashMap;

import org.sysabex.opencv.core.Mat;

/**
 * One capture on a screen: the frame being checked, the post-capture output and scores, the
 * listener told about messages and results, and the error the capture ended with.
 */
class CaptureSession {
    final Activity activity;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    com.sysabex.listener.CaptureListener previewListener;
    com.sysabex.ui.MatchOverlayView matchOverlay;
    PostCaptureOutPut postCaptureOutput;
    Mat frame;
    Mat selectionFrame;
    Object frameTrack;
    Object captureParams;
    Object captureOptions;
    Object captureHints;
    Object regionFlags;
    int maxAttempts = 3;
    int pendingCount;
    int captureDuration;
    int resumeDuration;
    long startTime = Calendar.getInstance().getTimeInMillis();
    long resumeStartTime = startTime;
    long remainingMillis;
    long timeoutStart;
    float spoofScore;
    float livenessP;
    float livenessS;
    float livenessR;
    boolean fadingDone;
    boolean captureScheduled;
    CaptureStatus status;
    ERRORS error;
    final HashMap<Pair<Hand, Finger>, FingerResult> result = new HashMap<>();

    CaptureSession(Activity activity) {
        this.activity = activity;
    }

    void setError(ERRORS error) {
        this.error = error;
    }

    HashMap<Pair<Hand, Finger>, FingerResult> getResult() {
        return result;
    }

    void updateStatus(CaptureStatus status) {
        this.status = status;
    }

    /**
     * Keeps the output of the post-capture check and counts the attempt against the limit.
     */
    void processPostCapture(PostCaptureOutPut output, PostCaptureInput input, int maxAttempts) {
        this.postCaptureOutput = output;
        this.maxAttempts = maxAttempts;
    }

    /**
     * Clears the pending capture so the next good frame starts a new one.
     */
    void restartCapture() {
        captureScheduled = false;
        pendingCount = 0;
        timeoutStart = 0L;
        resumeStartTime = Calendar.getInstance().getTimeInMillis();
        if (selectionFrame != null) {
            Mat.n_release(selectionFrame.nativeObj);
            selectionFrame = null;
        }
    }

    /**
     * Dispatches on an encoded selector. No target is known for one, so it throws.
     */
    static Object dispatch(Object[] args, int first, int second, int noise) {
        throw new UnsupportedOperationException("dispatch by encoded selector is not available");
    }
}
