package com.sysabex.callbacks;

/**
 * Told when an SDK dialog has been dismissed.
 */
public interface DialogCallback {
    void onDialogDismissed();
}
