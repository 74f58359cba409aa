/*
 * The five fingers of a hand; toString gives each one's lower-case word, such as "thumb".
 */
package com.sysabex.enums;

public enum Finger {

    INDEX("index"), MIDDLE("middle"), RING("ring"), LITTLE("little"), THUMB("thumb");

    Finger(String text) {
        this.text = text;
    }

    String text;

    @Override
    public final String toString() {
        return this.text;
    }
}
