package com.sysabex.ui.overlay;

import android.content.Context;

import org.detect.core.Detector;

/**
 * Keeps the boxes of the latest frame and draws their outlines onto the overlay's canvas.
 */
public final class BoxRenderer extends BoxOutlines<Detector.Box> {

    public BoxRenderer(Context context) {
        super(context, box -> box.location);
    }
}
