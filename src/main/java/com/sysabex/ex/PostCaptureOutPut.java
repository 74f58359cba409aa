/*
 * Holds the outcome of the post-capture check of one frame. The constructor fixes the error, the
 * two quality flags, the quality score, whether the image came from the capture and the per-finger
 * work map. The liveness result stays public and can be replaced later.
 */
package com.sysabex.ex;

import android.util.Pair;

import com.sysabex.Action;
import com.sysabex.FingerTask;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;

/**
 * Result of the post-capture check of a captured frame: its error, its quality checks, its liveness
 * result and the work for each finger found in it.
 */
public class PostCaptureOutPut {
    /**
     * It is public and not final, so the liveness result can be replaced after construction;
     * getAsResult returns whatever is set.
     */
    public ASResult asResult;
    private final PostCaptureError error;
    private final boolean rtQualityPassed;
    private final boolean rfQualityPassed;
    private final boolean imageFromCaptured;
    private final float rtQuality;
    /**
     * Keyed by hand and finger, so each finger of each hand maps to at most one task.
     */
    private final HashMap<Pair<Hand, Finger>, FingerTask> fingerRegions;
    private Object metaTrack;

    public PostCaptureOutPut(PostCaptureError error, boolean rtQualityPassed, boolean rfQualityPassed, boolean imageFromCaptured,
            float rtQuality, ASResult asResult, HashMap<Pair<Hand, Finger>, FingerTask> fingerRegions) {
        this.error = error;
        this.rtQualityPassed = rtQualityPassed;
        this.rfQualityPassed = rfQualityPassed;
        this.imageFromCaptured = imageFromCaptured;
        this.rtQuality = rtQuality;
        this.asResult = asResult;
        this.fingerRegions = fingerRegions;
    }

    public PostCaptureError getError() {
        return error;
    }

    public ASResult getAsResult() {
        return asResult;
    }

    public boolean isrtQualityPassed() {
        return rtQualityPassed;
    }

    public boolean isrfQualityPassed() {
        return rfQualityPassed;
    }

    public boolean isImagefromCaptured() {
        return imageFromCaptured;
    }

    public float getRtQuality() {
        return rtQuality;
    }

    public void updateMetaTrack(Object metaTrack) {
        this.metaTrack = metaTrack;
    }

    /**
     * Both arguments are ignored; the map given to the constructor is returned as is.
     */
    public HashMap<Pair<Hand, Finger>, FingerTask> getFingerRegions(Action action, Object regionFlags) {
        return fingerRegions;
    }

    @Override
    public String toString() {
        // Leaves out asResult, fingerRegions and metaTrack.
        return "PostCaptureOutPut{error=" + error + ", rtQualityPassed=" + rtQualityPassed + ", rfQualityPassed=" + rfQualityPassed
                + ", imageFromCaptured=" + imageFromCaptured + ", rtQuality=" + rtQuality + "}";
    }
}
