package com.sysabex.statusupdate;

/**
 * Receives capture status updates; set with IdentySdk.setStatusUpdator.
 */
public interface FingerStatusUpdator {
}
