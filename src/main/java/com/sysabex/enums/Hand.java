/*
 * Two hand constants whose toString returns a lowercase label, so LEFT prints as "left" instead of
 * its name.
 */
package com.sysabex.enums;

public enum Hand {

    LEFT("left"), RIGHT("right");

    Hand(String text) {
        this.text = text;
    }

    String text;

    @Override
    public final String toString() {
        return this.text;
    }
}
