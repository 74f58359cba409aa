package com.sysabex.callback;

/**
 * Told when an SDK dialog has been closed or dismissed.
 */
public interface DialogCallback {
    void onDialogClosed();

    void onDialogDismissed();
}
