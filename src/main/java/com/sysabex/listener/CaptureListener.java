package com.sysabex.listener;

/**
 * Receives the capture view's messages and the end of each processed frame.
 */
public interface CaptureListener {
    void showMessage(int messageRes, boolean isError);

    void onFrameProcessed();

    /**
     * A capture passed its checks: the work for each finger found and whether quality and
     * liveness passed.
     */
    void onCaptureComplete(java.util.HashMap fingerRegions, java.util.HashMap otherResults, android.graphics.Bitmap bitmap, boolean qualityPassed, boolean spoofFailed);

    /**
     * A capture failed its checks and is started again; quality is the frame's quality score.
     */
    void onCaptureFailed(java.util.HashMap results, boolean stop, boolean retry, float quality);
}
