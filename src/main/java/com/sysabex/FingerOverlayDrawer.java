/*
 * On each preview draw, it delegates to the overlay renderer with the owner's current
 * overlayActive flag.
 */
package com.sysabex;

import android.graphics.Canvas;

final class FingerOverlayDrawer implements org.vision.camera.CameraView.DrawListener
{
    private FingerCapture owner;

    FingerOverlayDrawer(FingerCapture parent)
    {
        owner = parent;
    }

    public final void onDraw(Canvas canvas)
    {
        owner.overlayRenderer.drawOverlay(canvas, owner.overlayActive);
    }
}
