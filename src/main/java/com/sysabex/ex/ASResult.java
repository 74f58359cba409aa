package com.sysabex.ex;

import com.sysabex.FingerAS;

/**
 * Liveness result of a captured frame: the spoof score, the three liveness scores and the level up
 * to which the frame passed.
 */
public class ASResult {
    public float spoofScore;
    public float l1P;
    public float l1S;
    public float l1R;
    public FingerAS liveness_true_up_to_security_level;
    private final boolean asPass;

    public ASResult(boolean asPass) {
        this.asPass = asPass;
    }

    public boolean isAsPass() {
        return asPass;
    }
}
