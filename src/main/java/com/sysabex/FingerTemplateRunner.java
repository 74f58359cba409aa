/*
 * Runs fingerprint template extraction for every template in a map at once and calls the runner's
 * callback a single time, after all of them are done. runAll starts one background task per
 * template. Each task calls extract off the main thread and then, in onPostExecute, notifies one
 * listener that all the tasks share. That listener counts completions in completedCount and fires
 * the callback when the count reaches the map's size. With an empty map no task starts, so the
 * callback is not called.
 */
package com.sysabex;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;
import java.util.Map;

public final class FingerTemplateRunner {
    private Activity activity;
    int completedCount = 0;

    com.sysabex.callback.OnCompleteListener<String> callback;

    FingerTemplateRunner(Activity activity, com.sysabex.callback.OnCompleteListener<String> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    final void runAll(final HashMap<Pair<Hand, Finger>, FingerTemplate> templates, final long timeout) {
        // Resetting the count lets a second runAll call start counting from zero.
        completedCount = 0;
        final FingerTemplateRunner runner = this;
        // Notifies the callback once every template task has finished
        com.sysabex.callback.OnCompleteListener listener = new com.sysabex.callback.OnCompleteListener() {
            @Override
            public final void onComplete() {
                runner.completedCount++;
                // onPostExecute runs on the main thread, so these increments happen one at a time.
                // With three templates, the callback fires on the third completion.
                if (runner.completedCount == templates.size()) {
                    runner.callback.onComplete();
                }
            }
        };
        for (Map.Entry<Pair<Hand, Finger>, FingerTemplate> entry : templates.entrySet()) {
            FingerTemplate value = entry.getValue();
            TemplateExtractionTask task = new TemplateExtractionTask(activity, listener, timeout);
            // THREAD_POOL_EXECUTOR lets the tasks run in parallel, whereas plain execute would run
            // them one after another.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new FingerTemplate[]{value});
        }
    }

    static final class TemplateExtractionTask extends
            AsyncTask<FingerTemplate, Void, Void> {
        private com.sysabex.callback.OnCompleteListener<String> callback;
        private Activity activity;
        private long timeout;

        TemplateExtractionTask(Activity activity,
                           com.sysabex.callback.OnCompleteListener<String> callback,
                           long timeout) {
            this.activity = activity;
            this.callback = callback;
            this.timeout = timeout;
        }

        @Override
        protected final Void doInBackground(FingerTemplate... templates) {
            // Only the first varargs element is used, since runAll passes exactly one template to
            // each task.
            templates[0].extract("", activity, true, timeout);
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            super.onPostExecute(result);
            callback.onComplete();
        }
    }
}
