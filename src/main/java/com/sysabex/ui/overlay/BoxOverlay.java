package com.sysabex.ui.overlay;

import android.content.Context;

import org.c.d.Detector;

/**
 * Keeps the boxes of the latest frame and draws their outlines onto the overlay's canvas.
 */
public final class BoxOverlay extends BoxOutlines<Detector.Box> {

    public BoxOverlay(Context context) {
        super(context, box -> box.location);
    }
}
