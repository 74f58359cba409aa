package com.sysabex.callback;

/**
 * Called when a background task has finished.
 */
public interface TaskCallback<T> {
    void onComplete();
}
