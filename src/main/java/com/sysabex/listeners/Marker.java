package com.sysabex.listeners;

/**
 * Marker interface without members.
 */
public interface Marker {
}
