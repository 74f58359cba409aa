package com.sysabex;

import android.util.Log;

import java.util.Calendar;

/**
 * Logs the time passed since a start time.
 */
final class TimeLogger {
    static void logElapsed(String label, long startTime) {
        Log.d("TimeLogger", label + (Calendar.getInstance().getTimeInMillis() - startTime) + " ms");
    }
}
