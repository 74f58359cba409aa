/*
 * Empty TemplateGenerator subclass; only its type sets it apart from the others.
 */
package com.sysabex.generators;

public final class NistRecord9Generator extends TemplateGenerator {
}
