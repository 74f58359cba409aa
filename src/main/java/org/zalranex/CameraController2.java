/*
 * Holds camera2 state in package-visible fields that other code fills in: the session, its
 * callback and handler, the preview surface, burst requests and a locked list of pending image
 * bytes. From that state it can restart the preview.
 */
package org.zalranex;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera control through android.hardware.camera2: the session, requests and pending images that
 * its image listener works with.
 */
final class CameraController2 {
    final Object imageLock = new Object();
    final List<byte[]> pendingBurstImages = new ArrayList<>();
    CameraApi.PhotoListener photoListener;
    CameraApi.ReconnectCallback reconnect;
    CameraCaptureSession captureSession;
    CameraCaptureSession.CaptureCallback captureCallback;
    Handler handler;
    Surface previewSurface;
    List<CaptureRequest> burstRequests;
    CaptureRequest pendingCapture;
    boolean wantBurst;
    int burstCount;

    /** Starts the repeating preview request on the preview surface again. */
    void restartPreview() {
        // captureSession, previewSurface, captureCallback and handler must be set first, and only
        // CameraAccessException is caught here.
        try {
            // The request is built from the session's own device with the preview template, so it
            // targets the open session.
            CaptureRequest.Builder builder = captureSession.getDevice().createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(previewSurface);
            captureSession.setRepeatingRequest(builder.build(), captureCallback, handler);
        } catch (CameraAccessException e) {
            // The failure is logged and not rethrown, so the caller is not told that the preview
            // did not restart.
            Log.e("CameraController2", "failed to restart preview", e);
        }
    }
}
