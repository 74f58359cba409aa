package com.sysabex.e;

import com.sysabex.TemplateOutput;

public abstract class TemplateProcessor {
    /**
     * Implementations turn data, enrollId and width into a TemplateOutput.
     */
    public abstract TemplateOutput process(byte[] data, String enrollId, int width);
}
