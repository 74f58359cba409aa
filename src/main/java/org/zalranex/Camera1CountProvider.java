/*
 * Reports the camera count through the legacy android.hardware.Camera API.
 */
package org.zalranex;

import android.hardware.Camera;

public final class Camera1CountProvider extends CameraCountProvider {

    @Override
    public final int getCameraCount() {
        return Camera.getNumberOfCameras();
    }
}
