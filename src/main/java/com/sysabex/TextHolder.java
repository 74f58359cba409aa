/*
 * Process-wide primary and secondary text, held in static fields that any code can overwrite.
 */
package com.sysabex;

public final class TextHolder {
    public static String secondaryText = "";
    public static String primaryText = "";
}
