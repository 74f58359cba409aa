package com.sysabex.listener;

/**
 * Told when a popup has been dismissed.
 */
public interface PopupListener {
    void onDismissed();
}
