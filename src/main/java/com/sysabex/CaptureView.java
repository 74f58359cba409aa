package com.sysabex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sysabex.ui.overlay.BoxRenderer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.detect.core.Detector;
import org.sysabex.opencv.core.Mat;

/**
 * Capture view of the two-thumb screen: each preview frame is checked on a worker thread by a
 * PreCaptureTask, and the boxes found are drawn on the overlay view.
 */
final class CaptureView extends BaseCaptureView {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    final Activity activity;
    final Handler handler = new Handler(Looper.getMainLooper());
    View overlayView;
    BoxRenderer statusDisplay;
    Mat frame;
    List<Detector.Box> errors = new ArrayList<>();
    List<Detector.Box> pendingErrors = new ArrayList<>();
    int lastCaptureStart;
    int countdown;
    long startedAt;
    boolean capturing;
    private Mat pendingFrame;

    CaptureView(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sizes the overlay layers and shows the guide.
     */
    void start() {
        handler.post(new InlineGuideLayout(this));
    }

    /**
     * Hands a preview frame to the worker unless the previous one is still being checked.
     */
    void onFrame(Mat mat) {
        if (previewing || capturing) {
            return;
        }
        previewing = true;
        pendingFrame = mat;
        worker.execute(new PreCaptureTask(this));
    }

    void prepareFrame() {
        frame = pendingFrame;
        startedAt = Calendar.getInstance().getTimeInMillis();
    }

    void beginCapture() {
        lastCaptureStart = (int) (Calendar.getInstance().getTimeInMillis() / 1000L);
    }

    void setCountdown(int count) {
        countdown = count;
        if (overlayView != null) {
            overlayView.postInvalidate();
        }
    }
}
