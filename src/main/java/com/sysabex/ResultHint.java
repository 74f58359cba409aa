/*
 * Outcomes of a match attempt that pick the result dialog shown.
 */
package com.sysabex;

public enum ResultHint {
    SUCCESS,
    RETAKE,
    UNSUCCESS
}
