// Stand-in for the detection engine's model detector (org.detection.model): only its result type is used.
package org.detection.model;

import android.graphics.RectF;

public class Detector {
    /** One detection: where it is in the preview frame, how sure the model is, and its label. */
    public static class Detection {
        public RectF location;
        public Float confidence;
        public String label;
    }
}
