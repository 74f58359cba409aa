package com.sysabex.ex;

import com.sysabex.R;

/**
 * What the pre-capture check found in a frame, with the message shown for it.
 */
public enum FingerError {
    CORRECT(R.string.id_hold_0),
    NO_BOXES(R.string.id_no_fingers),
    TOO_FAR(R.string.id_move_closer),
    TOO_CLOSE(R.string.id_move_away),
    WRONG_PLACE(R.string.id_location_error_1);

    private final int res;

    FingerError(int res) {
        this.res = res;
    }

    public int getRes() {
        return res;
    }
}
