// Stand-in for the detection engine's preview detector (org.c.d): only its box type is used.
package org.c.d;

import android.graphics.RectF;

public class Detector {
    /** One box found in a preview frame. */
    public static class Box {
        /** Where it is in the frame. */
        public RectF location;
    }
}
