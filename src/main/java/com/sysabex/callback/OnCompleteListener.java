package com.sysabex.callback;

/**
 * Called once when the work it was given to has finished.
 */
public interface OnCompleteListener<T> {
    void onComplete();
}
