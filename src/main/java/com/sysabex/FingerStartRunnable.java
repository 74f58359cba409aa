package com.sysabex;

import com.sysabex.app.HandGuideLoader;

final class FingerStartRunnable implements Runnable {
    private FingerActivity this_;

    @Override
    public void run() {
        // Loads the left hand guide first, then the right.
        HandGuideLoader.load("left", this.this_);
        HandGuideLoader.load("right", this.this_);
    }

    FingerStartRunnable(FingerActivity activity) {
        this_ = activity;
    }

}
