package com.sysabex.listeners;

/**
 * Defined to listen to update events
 */
public interface Listener {
    /**
     * Carries no data; called with no arguments.
     */
    public void onUpdate();
}
