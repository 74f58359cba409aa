/*
 * Handles each image the camera's ImageReader delivers, copying its first plane into a byte array
 * and passing it to the controller's photo listener. All state lives on the controller and is read
 * and changed under its imageLock. In burst mode the copies are collected until burstCount is
 * reached and then delivered together; until then, each arrival triggers the capture request for
 * the next shot. Otherwise each image is delivered at once and burstCount counts down to zero.
 * Clearing photoListener ends the capture, and further images are ignored by the early return.
 */
package org.zalranex;

import android.hardware.camera2.CameraAccessException;
import android.media.Image;
import android.media.ImageReader;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;

final class BurstImageListener implements ImageReader.OnImageAvailableListener {

    private CameraController2 controller;

    BurstImageListener(final CameraController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onImageAvailable(final ImageReader reader) {

        // Returns before acquiring, so images that arrive after a capture has finished or been
        // aborted are not read here.
        if (this.controller.photoListener == null) {
            return;
        }
        synchronized (this.controller.imageLock) {
            final Image image = reader.acquireNextImage();

            final Long timestamp = image.getTimestamp();
            final ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            // Copying the plane into a heap array lets the Image be closed right away, before any
            // callback runs.
            final byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            image.close();

            if (this.controller.wantBurst && this.controller.burstCount > 1) {
                // burst mode
                this.controller.pendingBurstImages.add(bytes);
                // The listener is cleared before the callbacks run, so images that arrive later
                // hit the early return. The list is copied before it is cleared, so the receiver
                // keeps its own list.
                if (this.controller.pendingBurstImages.size() >= this.controller.burstCount) {
                    if (this.controller.pendingBurstImages.size() > this.controller.burstCount) {
                        Log.e("CameraController2", "pending_burst_images size " + this.controller.pendingBurstImages.size() + " is greater than n_burst " + this.controller.burstCount);
                    }
                    final CameraApi.PhotoListener cb = this.controller.photoListener;
                    this.controller.photoListener = null;
                    cb.onBurstCaptured(new ArrayList<>(this.controller.pendingBurstImages));
                    this.controller.pendingBurstImages.clear();
                    cb.onComplete();
                } else if (this.controller.burstRequests != null) {
                    try {
                        // request the next image of the burst
                        this.controller.captureSession.capture(this.controller.burstRequests.get(this.controller.pendingBurstImages.size()), this.controller.captureCallback, this.controller.handler);
                    } catch (CameraAccessException e) {
                        // capture failed: let the reconnect callback reset the camera
                        this.controller.photoListener = null;
                        if (this.controller.reconnect != null) {
                            this.controller.reconnect.onReconnect();
                            this.controller.reconnect = null;
                        }
                    }
                }
            } else {
                this.controller.photoListener.onImageCaptured(bytes, timestamp);
                // In single mode burstCount is the number of images still expected; the capture
                // finishes when it reaches zero.
                this.controller.burstCount--;
                if (this.controller.burstCount == 0) {
                    final CameraApi.PhotoListener cb = this.controller.photoListener;
                    this.controller.photoListener = null;
                    if (this.controller.pendingCapture == null) {
                        cb.onComplete();
                    } else {
                        // The preview is restarted only when a pendingCapture is set and a preview
                        // surface exists, and it is restarted before onComplete is called.
                        if (this.controller.previewSurface != null) {
                            this.controller.restartPreview();
                        }
                        cb.onComplete();
                    }
                }
            }

        } // end synchronized
    }
}
