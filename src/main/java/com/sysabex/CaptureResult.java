package com.sysabex;

import com.sysabex.enums.Template;

/**
 * A finger capture as shown in the result popups: its image and scores, with the id of the
 * capture it belongs to.
 */
public class CaptureResult extends FingerCaptureResult {
    private String mid = "";
    private int itemId;

    public String getMid() {
        return mid;
    }

    public int getItemId() {
        return itemId;
    }

    public float getScore() {
        return getPrimaryScore();
    }

    /**
     * Works out the quality score that goes with the templates.
     */
    public void processTemplates(Template[] templates, WSQCompression compression, boolean enroll) {
        computeNfiq();
    }

    public void printStackTrace() {
        System.err.println("CaptureResult " + buildKey(mid + "_") + " score " + getScore());
    }
}
