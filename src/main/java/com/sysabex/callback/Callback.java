package com.sysabex.callback;

/**
 * Called once when a task has finished.
 */
public interface Callback<T> {
    void onComplete();
}
