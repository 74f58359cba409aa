/*
 * Runnable that calls HandGuideLoader.load for "left" and then "right" with the activity, on
 * whichever thread runs it.
 */
package com.sysabex;

import com.sysabex.app.HandGuideLoader;

final class FingerStartRunnable implements Runnable {
    private FingerActivity activity;

    @Override
    public void run() {
        HandGuideLoader.load("left", this.activity);
        HandGuideLoader.load("right", this.activity);
    }

    FingerStartRunnable(FingerActivity activity) {
        this.activity = activity;
    }

}
