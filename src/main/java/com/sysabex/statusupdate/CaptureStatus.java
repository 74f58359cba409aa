/*
 * Enum of capture statuses, with CAPTURED as its only constant.
 */
package com.sysabex.statusupdate;

public enum CaptureStatus {
    CAPTURED
}
