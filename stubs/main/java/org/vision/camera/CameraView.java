// Stand-in for the detection engine's camera view (org.vision.camera): only its draw callback is used.
package org.vision.camera;

import android.graphics.Canvas;

public class CameraView {
    /** Called on each draw pass of the camera view. */
    public interface DrawListener {
        void onDraw(Canvas canvas);
    }
}
