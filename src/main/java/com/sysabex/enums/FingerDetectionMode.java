package com.sysabex.enums;

/**
 * What one capture takes: the four fingers of a hand, one finger, one thumb or both thumbs.
 * Single fingers other than the thumb can be clubbed into the four-finger mode of their hand;
 * modes that share a code are the same fingers on the other hand.
 */
public enum FingerDetectionMode {
    L4F(Hand.LEFT, null, "4F", false),
    R4F(Hand.RIGHT, null, "4F", false),
    LEFT_INDEX(Hand.LEFT, Finger.INDEX, "INDEX", true),
    LEFT_MIDDLE(Hand.LEFT, Finger.MIDDLE, "MIDDLE", true),
    LEFT_RING(Hand.LEFT, Finger.RING, "RING", true),
    LEFT_LITTLE(Hand.LEFT, Finger.LITTLE, "LITTLE", true),
    LEFT_THUMB(Hand.LEFT, Finger.THUMB, "THUMB", false),
    RIGHT_INDEX(Hand.RIGHT, Finger.INDEX, "INDEX", true),
    RIGHT_MIDDLE(Hand.RIGHT, Finger.MIDDLE, "MIDDLE", true),
    RIGHT_RING(Hand.RIGHT, Finger.RING, "RING", true),
    RIGHT_LITTLE(Hand.RIGHT, Finger.LITTLE, "LITTLE", true),
    RIGHT_THUMB(Hand.RIGHT, Finger.THUMB, "THUMB", false),
    TWO_THUMB(Hand.LEFT, Finger.THUMB, null, false);

    private final Hand hand;
    private final Finger finger;
    private final String code;
    private final boolean club;

    FingerDetectionMode(Hand hand, Finger finger, String code, boolean club) {
        this.hand = hand;
        this.finger = finger;
        this.code = code;
        this.club = club;
    }

    public Hand getHand() {
        return hand;
    }

    public Finger getFinger() {
        return finger;
    }

    public String getCode() {
        return code;
    }

    public boolean canClub() {
        return club;
    }

    /**
     * The mode with the same code on the other hand; a mode without a code stays as it is.
     */
    public FingerDetectionMode changeHand() {
        if (code == null) {
            return this;
        }
        for (FingerDetectionMode mode : values()) {
            if (code.equals(mode.code) && mode.hand != hand) {
                return mode;
            }
        }
        return this;
    }

    public String getTransactionCode() {
        return name();
    }
}
