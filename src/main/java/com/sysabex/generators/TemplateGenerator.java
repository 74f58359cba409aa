package com.sysabex.generators;

/**
 * Output format behind a Template constant.
 */
public abstract class TemplateGenerator {
}
