package com.sysabex.callback;

/**
 * Receives the capture screen's messages and the end of each processed frame.
 */
public interface CaptureMessageListener {
    void showMessage(int messageRes, boolean isError);

    void onFrameDone();
}
