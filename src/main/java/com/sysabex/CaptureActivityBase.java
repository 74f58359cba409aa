package com.sysabex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sysabex.enums.Hand;
import com.sysabex.ui.overlay.BoxOverlay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.sysabex.opencv.core.Mat;

/**
 * Capture of a whole hand (four fingers): each preview frame is checked on a worker thread by a
 * HandFrameTask, the boxes found are drawn on the overlay view, and a good frame starts the capture.
 */
final class CaptureActivityBase extends CaptureBase {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    final Activity activity;
    final Handler handler = new Handler(Looper.getMainLooper());
    View overlayView;
    BoxOverlay boxOverlay;
    Mat frameMat;
    List<org.c.d.Detector.Box> detectedBoxes = new ArrayList<>();
    List<org.c.d.Detector.Box> displayBoxes = new ArrayList<>();
    long timeoutStart;
    long overlayTimestamp;
    int progress;
    boolean captureTriggered;
    boolean processingFrame;
    boolean guideFlipped;
    private Mat pendingFrame;

    CaptureActivityBase(Activity activity, Hand hand) {
        this.activity = activity;
        this.hand = hand;
    }

    /**
     * Sizes the overlay layers, shows the guide and starts following the hand.
     */
    void start() {
        long now = Calendar.getInstance().getTimeInMillis();
        handler.post(new HandPreviewLayoutTask(this, now));
        handler.post(new HandUpdateTask(this));
    }

    /**
     * Hands a preview frame to the worker unless the previous one is still being checked.
     */
    void onFrame(Mat mat) {
        if (processingFrame) {
            return;
        }
        processingFrame = true;
        pendingFrame = mat;
        worker.execute(new HandFrameTask(this, Calendar.getInstance().getTimeInMillis()));
    }

    void generateRgbaFrame() {
        frameMat = pendingFrame;
        overlayTimestamp = Calendar.getInstance().getTimeInMillis();
    }

    void startCapture() {
        trackingPaused = true;
        timeoutStart = Calendar.getInstance().getTimeInMillis();
    }

    void updateProgress(int value) {
        progress = value;
        if (overlayView != null) {
            overlayView.postInvalidate();
        }
    }
}
