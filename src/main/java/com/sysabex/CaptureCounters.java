/*
 * Holds six private int counters that start at zero; only code in this package can construct it.
 */
package com.sysabex;

public final class CaptureCounters {
    private int counter1 = 0;
    private int counter2 = 0;
    private int counter3 = 0;
    private int counter4 = 0;
    private int counter5 = 0;
    private int counter6 = 0;

    CaptureCounters() {
    }
}
