/*
 * Three grades, each carrying an integer score from 2 for ACCEPTED down to 0 for BAD.
 */
package com.sysabex.enums;

public enum Grade {
    ACCEPTED(2),GOOD(1), BAD(0);

    Grade(int score) { this.score = score; }

    private int score;
}
