/*
 * Runs an AsyncTask whose background step returns null, then on the UI thread calls the callback's
 * onComplete unless the activity is finishing.
 */
package com.sysabex;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Pair;

import com.sysabex.callback.Callback;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;

/**
 * Prepares the results of a capture off the UI thread for display, then tells the callback.
 */
final class ResultDisplay {
    private final Activity activity;
    private final Callback<String> callback;

    ResultDisplay(Activity activity, Callback<String> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    void process(final HashMap<Pair<Hand, Finger>, FingerResult> results, final int mode) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... unused) {
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                // onPostExecute runs on the UI thread. This check skips the callback when the
                // activity is already finishing, so a closing screen gets no completion notice.
                if (!activity.isFinishing()) {
                    callback.onComplete();
                }
            }
        }.execute();
    }
}
