// Stand-in for the detection engine's device capture bridge: only its progress callback is used.
package com.engine.detection.device.bridge;

public class CaptureEngine {
    /** Progress of a capture: a status and the image it concerns. */
    public interface UpdateListener {
        void onUpdate(int status, int imageIndex);
    }
}
