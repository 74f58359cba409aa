/*
 * Serializable record pairing a Grade with a free-text note, both set by the constructor.
 */
package com.sysabex.enums;

import java.io.Serializable;

public final class Assessment implements Serializable {
    public Assessment(Grade grade, String note) {
        this.grade = grade;
        this.note = note;
    }

    public Grade grade;
    private String note;
}
