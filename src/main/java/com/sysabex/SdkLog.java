package com.sysabex;

import android.util.Log;

/**
 * The SDK's error log.
 */
final class SdkLog {
    static void error(String message, Exception e) {
        Log.e("IdentySdk", message, e);
    }
}
