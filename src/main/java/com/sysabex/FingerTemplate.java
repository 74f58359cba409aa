package com.sysabex;

import android.app.Activity;

/**
 * The template of one captured finger, extracted off the UI thread and then matched.
 */
public abstract class FingerTemplate {
    public int score;
    private boolean matched;

    /**
     * Extracts the template, waiting at most timeout milliseconds.
     */
    public abstract void extract(String name, Activity activity, boolean background, long timeout);

    /**
     * Whether the extracted template passed its checks.
     */
    public abstract boolean isPassed();

    public void setMatched(boolean matched) {
        this.matched = matched;
    }
}
