package com.sysabex;

/**
 * Size a template is generated in.
 */
public enum TemplateSize {
    DEFAULT
}
