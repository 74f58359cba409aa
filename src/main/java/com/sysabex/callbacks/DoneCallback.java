package com.sysabex.callbacks;

/**
 * Called when processing is done.
 */
public interface DoneCallback {
    void onDone();
}
