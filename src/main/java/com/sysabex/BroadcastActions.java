/*
 * Action strings for capture, captured, focus and nfiq-update broadcasts, plus RESULT; the fields
 * are static but not final, so they can be reassigned at runtime.
 */
package com.sysabex;

public final class BroadcastActions {
    public static String actionCapture = "com.sysabex.capture";
    public static String actionCaptured = "com.sysabex.captured";
    public static String actionFocus = "com.sysabex.focus";
    public static String actionNfiqUpdate = "com.sysabex.nfiq.update";
    public static String RESULT = "com.sysabex.result";
}
