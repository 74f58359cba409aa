package com.sysabex.preview;

/**
 * Controls the camera preview that a capture screen shows.
 */
public interface PreviewController {
}
