package org.zalranex;

public class CameraHandler {
    /** Told when the camera is turned on or off. */
    public interface StateListener {
        void onStateChanged(boolean enable);
    }
}
