/*
 * Checked exception with a fixed message about the allowed attempt range.
 */
package com.sysabex.exceptions;

public class AttemptsExceededLimitException extends Exception {

    public AttemptsExceededLimitException() {
        super("Select attempts between 0 to 6");
    }
}
