package com.sysabex.e;

import com.sysabex.TemplateOutput;

public abstract class TemplateProcessor {
    /**
     * Implementations turn data, publicKey and base64options into a TemplateOutput.
     */
    public abstract TemplateOutput process(byte[] data, String publicKey, int base64options);
}
