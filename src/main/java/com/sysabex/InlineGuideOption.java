package com.sysabex;

/**
 * How the inline guide fades: the length of one fade in milliseconds and how often it repeats.
 */
public class InlineGuideOption {
    private final int duration;
    private final int numberOfRepeats;

    public InlineGuideOption(int duration, int numberOfRepeats) {
        this.duration = duration;
        this.numberOfRepeats = numberOfRepeats;
    }

    public long getDuration() {
        return duration;
    }

    public int getNumberOfRepeats() {
        return numberOfRepeats;
    }
}
