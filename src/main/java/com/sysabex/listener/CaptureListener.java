package com.sysabex.listener;

/**
 * Receives the capture view's messages and the end of each processed frame.
 */
public interface CaptureListener {
    void showMessage(int messageRes, boolean isError);

    void onFrameProcessed();
}
