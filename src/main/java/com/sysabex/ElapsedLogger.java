package com.sysabex;

import android.util.Log;

import java.util.Calendar;

/**
 * Logs the time passed since a start time.
 */
final class ElapsedLogger {
    static void log(String label, long startTime) {
        Log.d("ElapsedLogger", label + (Calendar.getInstance().getTimeInMillis() - startTime) + " ms");
    }
}
