package com.sysabex.ui.overlay;

import android.content.Context;

import org.vision.camera.Detector;

/**
 * Keeps the boxes of the latest frame and draws their outlines onto the overlay's canvas.
 */
public final class OverlayRenderer extends BoxOutlines<Detector.Box> {

    public OverlayRenderer(Context context) {
        super(context, box -> box.location);
    }
}
