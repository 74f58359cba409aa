// Stand-in for the detection engine's camera detector (org.vision.camera): only its box type is used.
package org.vision.camera;

import android.graphics.RectF;

public class Detector {
    /** One box found in a camera frame. */
    public static class Box {
        /** Where it is in the frame. */
        public RectF location;
    }
}
