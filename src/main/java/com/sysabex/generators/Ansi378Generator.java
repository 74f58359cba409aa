/*
 * Empty TemplateGenerator subclass; only its type sets it apart from the others.
 */
package com.sysabex.generators;

public final class Ansi378Generator extends TemplateGenerator {
}
