/*
 * Checked exception whose fixed message says the template type is unsupported.
 */
package com.sysabex.exceptions;

public class UnSupportedTemplateException extends Exception {

    public UnSupportedTemplateException() {
        super("Template type is not supported");
    }
}
