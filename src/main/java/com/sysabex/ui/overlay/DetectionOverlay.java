package com.sysabex.ui.overlay;

import android.content.Context;

import org.detection.core.Detector;

import java.util.List;

/**
 * Keeps the detections of the latest frame and draws their outlines onto the overlay's canvas.
 */
public final class DetectionOverlay extends BoxOutlines<Detector.Detection> {

    public DetectionOverlay(Context context) {
        super(context, box -> box.location);
    }

    /**
     * Replaces the boxes; an empty list removes those of the previous frame.
     */
    public void setDetections(List<Detector.Detection> results) {
        setBoxes(results);
    }
}
