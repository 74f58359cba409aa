/*
 * Five matchers, each pairing a code string with a numeric threshold, from 4.0 for AWARE up to
 * 98.0 for NEURO.
 */
package com.sysabex.enums;

public enum Matcher {

    AWARE("", 4.0),
    BOZORTH("", 40.0),
    INNOVATIRCS("", 60.0),
    NEURO("", 98.0),
    IDENTY("idty", 10.0);

    private double threshold;

    private String code;

    Matcher(String code, double threshold) {
        this.code = code;
        this.threshold = threshold;
    }
}
