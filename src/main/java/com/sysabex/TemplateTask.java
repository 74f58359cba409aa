package com.sysabex;

import android.app.Activity;
import android.os.AsyncTask;

import com.sysabex.callback.TaskCallback;

/**
 * Runs the template step of an enrolment off the UI thread, then tells the callback.
 */
final class TemplateTask extends AsyncTask<Object, Void, Void> {
    private final Activity activity;
    private final TaskCallback<String> callback;

    TemplateTask(Activity activity, TaskCallback<String> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Object... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        if (!activity.isFinishing()) {
            callback.onComplete();
        }
    }
}
