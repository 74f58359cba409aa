/*
 * Mutable holder whose public displayHint field can be read or replaced.
 */
package com.sysabex.model;

import com.sysabex.enums.DisplayHint;

public final class DisplayHintHolder {
    public DisplayHint displayHint;
}
