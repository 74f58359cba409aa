/*
 * Records one attempt. Every field is final and set once by the constructor, and there are no
 * getters, so only code in the same package reads the values.
 */
package com.sysabex;

import com.sysabex.enums.FingerMatchSecLevel;

/**
 * One capture attempt of one finger: its scores, timings and template.
 */
public class Attempt {
    final int code;
    final double filterScore;
    final int templateCode;
    final int level;
    final float quality;
    final float cr;
    final float ci;
    final float cl;
    final float ct;
    final float countS;
    final long execTime;
    final long startTime;
    final long endTime;
    /**
     * valid and placeholder are independent flags, and nothing here enforces any combination of
     * them.
     */
    final boolean valid;
    final boolean placeholder;
    final String template;
    final int index;
    final long sequence;
    final FingerAS antispoof;
    final FingerMatchSecLevel matchedLevel;

    /**
     * Takes all twenty values by position. Several neighbouring floats and longs share a type, so
     * arguments passed in the wrong order still compile.
     */
    public Attempt(int code, double filterScore, int templateCode, int level, float quality, float cr, float ci, float cl,
            float ct, float countS, long execTime, long startTime, long endTime, boolean valid, boolean placeholder,
            String template, int index, long sequence, FingerAS antispoof, FingerMatchSecLevel matchedLevel) {
        this.code = code;
        this.filterScore = filterScore;
        this.templateCode = templateCode;
        this.level = level;
        this.quality = quality;
        this.cr = cr;
        this.ci = ci;
        this.cl = cl;
        this.ct = ct;
        this.countS = countS;
        this.execTime = execTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.valid = valid;
        this.placeholder = placeholder;
        this.template = template;
        this.index = index;
        this.sequence = sequence;
        // The references are stored as given, with no null checks, so template and both object
        // fields may be null.
        this.antispoof = antispoof;
        this.matchedLevel = matchedLevel;
    }
}
