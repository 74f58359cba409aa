package com.sysabex;

/**
 * Called once fillPrintsInfo has filled a response.
 */
public interface PrintsInfoCallback {
    void onComplete();
}
