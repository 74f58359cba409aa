package com.sysabex;

import android.app.Activity;
import android.view.View;

import com.sysabex.ui.overlay.DetectionOverlay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.detection.core.Detector;
import org.sysabex.opencv.core.Mat;

/**
 * Capture session of the thumb screen: each preview frame is checked on a worker thread by a
 * DetectionRunnable, and the detections are drawn on the detection view.
 */
final class DetectionCaptureSession extends CaptureSession {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    final List<Detector.Detection> defaultStatus = new ArrayList<>();
    List<Detector.Detection> currentStatus = defaultStatus;
    View detectionView;
    DetectionOverlay overlayRenderer;
    int overlayCode;
    int countdown;
    long viewTimestamp;
    boolean detecting;
    private Mat pendingFrame;

    DetectionCaptureSession(Activity activity) {
        super(activity);
    }

    /**
     * Lays out the views and shows the guide, then starts the scanning animation.
     */
    void start() {
        mainHandler.post(new GuideLayoutRunnable(this));
        mainHandler.postDelayed(new ScrollbarCheckRunnable(this), 500L);
    }

    /**
     * Hands a preview frame to the worker unless the previous one is still being checked.
     */
    void onFrame(Mat mat) {
        if (detecting || captureScheduled) {
            return;
        }
        detecting = true;
        pendingFrame = mat;
        worker.execute(new DetectionRunnable(this));
    }

    void prepareDetection() {
        frame = pendingFrame;
        viewTimestamp = Calendar.getInstance().getTimeInMillis();
    }

    void beginCapture() {
        startTime = Calendar.getInstance().getTimeInMillis();
        mainHandler.post(new HoldStillRunnable(this));
        mainHandler.post(new CapturedRunnable(this));
    }

    void showCountdown(int count) {
        countdown = count;
        if (detectionView != null) {
            detectionView.postInvalidate();
        }
    }
}
