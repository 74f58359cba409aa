package com.sysabex.app.s3;

/**
 * What the post-capture check of one frame is given: the capture's parameters, options and hints,
 * and extra values.
 */
public final class PostCaptureInput {
    private final Object params;
    private final Object options;
    private final Object hints;
    private final float[] extras;

    public PostCaptureInput(Object params, Object options, Object hints, float[] extras) {
        this.params = params;
        this.options = options;
        this.hints = hints;
        this.extras = extras;
    }
}
