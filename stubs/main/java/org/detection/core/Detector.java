// Stand-in for the detection engine's finger detector (org.detection.core): only its result type is used.
package org.detection.core;

import android.graphics.RectF;

public class Detector {
    /** One detection found in a frame. */
    public static class Detection {
        /** Where it is in the frame. */
        public RectF location;
    }
}
