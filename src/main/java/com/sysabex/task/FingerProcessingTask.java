package com.sysabex.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.sysabex.FingerTask;

/**
 * Background step for one finger of a capture, run on the AsyncTask thread pool.
 */
public final class FingerProcessingTask extends AsyncTask<FingerTask, Void, Void> {
    private final Activity activity;
    private final Object frameTrack;

    public FingerProcessingTask(Activity activity, Object frameTrack) {
        this.activity = activity;
        this.frameTrack = frameTrack;
    }

    @Override
    protected Void doInBackground(FingerTask... tasks) {
        return null;
    }
}
