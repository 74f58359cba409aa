// Stand-in for the detection engine's preview matcher: it holds no engine state, so reset and release have nothing to do.
package org.camera.preview;

public class PreviewMatcher {
    public void reset() {
    }

    public void release() {
    }
}
