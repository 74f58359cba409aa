/*
 * Checked exception whose fixed message says no detection mode was selected.
 */
package com.sysabex.exceptions;

public class NoDetectionModeException extends Exception {

    public NoDetectionModeException() {
        super("No detection mode selected");
    }
}
