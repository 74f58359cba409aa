// Stand-in for the detection engine's frame detector (org.detect.core): only its box type is used.
package org.detect.core;

import android.graphics.RectF;

public class Detector {
    /** One box found in a frame. */
    public static class Box {
        /** Where it is in the frame. */
        public RectF location;
    }
}
