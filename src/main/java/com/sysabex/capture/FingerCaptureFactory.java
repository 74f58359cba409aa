/*
 * Builds a map from each (hand, finger) pair to its own FingerCapture by expanding every requested
 * detection mode into the single fingers it covers. Modes are handled in array order. Every
 * FingerCapture gets the same Activity and user, and callers then look a capture up by hand and
 * finger.
 */
package com.sysabex.capture;

import android.app.Activity;
import android.util.Pair;

import com.sysabex.FingerCapture;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;

import java.util.HashMap;

public final class FingerCaptureFactory {
    /**
     * A null captureModes throws NullPointerException in the for-each, and an empty array gives an
     * empty map. A mode that no branch matches adds nothing. If two modes cover the same finger,
     * as L4F followed by LEFT_INDEX, HashMap.put replaces the earlier entry, so the later mode's
     * FingerCapture is kept and each key still has one entry.
     */
    public static HashMap<Pair<Hand, Finger>, FingerCapture> createPreviewMap(Activity owner, FingerDetectionMode[] captureModes, IdentyUser user) {
        HashMap<Pair<Hand, Finger>, FingerCapture> map = new HashMap<>();

        for (FingerDetectionMode mode : captureModes) {
            // Four-finger modes add four entries under a fixed hand in the key, while each
            // FingerCapture is built with mode.getHand(). Callers find a capture by its key, not
            // by the hand stored inside it.
            if (mode == FingerDetectionMode.L4F) {
                map.put(new Pair<>(Hand.LEFT, Finger.INDEX), new FingerCapture(owner, mode.getHand(), Finger.INDEX, user));
                map.put(new Pair<>(Hand.LEFT, Finger.MIDDLE), new FingerCapture(owner, mode.getHand(), Finger.MIDDLE, user));
                map.put(new Pair<>(Hand.LEFT, Finger.RING), new FingerCapture(owner, mode.getHand(), Finger.RING, user));
                map.put(new Pair<>(Hand.LEFT, Finger.LITTLE), new FingerCapture(owner, mode.getHand(), Finger.LITTLE, user));
            } else if (mode == FingerDetectionMode.TWO_THUMB) {
                // This one mode covers both thumbs, so it passes each hand explicitly and adds two
                // entries, LEFT THUMB and RIGHT THUMB.
                map.put(new Pair<>(Hand.LEFT, Finger.THUMB), new FingerCapture(owner, Hand.LEFT, Finger.THUMB, user));
                map.put(new Pair<>(Hand.RIGHT, Finger.THUMB), new FingerCapture(owner, Hand.RIGHT, Finger.THUMB, user));
            } else if (mode == FingerDetectionMode.LEFT_THUMB) {
                map.put(new Pair<>(Hand.LEFT, Finger.THUMB), new FingerCapture(owner, mode.getHand(), Finger.THUMB, user));
            } else if (mode == FingerDetectionMode.R4F) {
                map.put(new Pair<>(Hand.RIGHT, Finger.INDEX), new FingerCapture(owner, mode.getHand(), Finger.INDEX, user));
                map.put(new Pair<>(Hand.RIGHT, Finger.MIDDLE), new FingerCapture(owner, mode.getHand(), Finger.MIDDLE, user));
                map.put(new Pair<>(Hand.RIGHT, Finger.RING), new FingerCapture(owner, mode.getHand(), Finger.RING, user));
                map.put(new Pair<>(Hand.RIGHT, Finger.LITTLE), new FingerCapture(owner, mode.getHand(), Finger.LITTLE, user));
            } else if (mode == FingerDetectionMode.RIGHT_THUMB) {
                map.put(new Pair<>(Hand.RIGHT, Finger.THUMB), new FingerCapture(owner, mode.getHand(), Finger.THUMB, user));
            } else if (mode == FingerDetectionMode.RIGHT_INDEX) {
                map.put(new Pair<>(Hand.RIGHT, Finger.INDEX), new FingerCapture(owner, mode.getHand(), Finger.INDEX, user));
            } else if (mode == FingerDetectionMode.RIGHT_MIDDLE) {
                map.put(new Pair<>(Hand.RIGHT, Finger.MIDDLE), new FingerCapture(owner, mode.getHand(), Finger.MIDDLE, user));
            } else if (mode == FingerDetectionMode.RIGHT_RING) {
                map.put(new Pair<>(Hand.RIGHT, Finger.RING), new FingerCapture(owner, mode.getHand(), Finger.RING, user));
            } else if (mode == FingerDetectionMode.RIGHT_LITTLE) {
                map.put(new Pair<>(Hand.RIGHT, Finger.LITTLE), new FingerCapture(owner, mode.getHand(), Finger.LITTLE, user));
            } else if (mode == FingerDetectionMode.LEFT_INDEX) {
                map.put(new Pair<>(Hand.LEFT, Finger.INDEX), new FingerCapture(owner, mode.getHand(), Finger.INDEX, user));
            } else if (mode == FingerDetectionMode.LEFT_MIDDLE) {
                map.put(new Pair<>(Hand.LEFT, Finger.MIDDLE), new FingerCapture(owner, mode.getHand(), Finger.MIDDLE, user));
            } else if (mode == FingerDetectionMode.LEFT_RING) {
                map.put(new Pair<>(Hand.LEFT, Finger.RING), new FingerCapture(owner, mode.getHand(), Finger.RING, user));
            } else if (mode == FingerDetectionMode.LEFT_LITTLE) {
                map.put(new Pair<>(Hand.LEFT, Finger.LITTLE), new FingerCapture(owner, mode.getHand(), Finger.LITTLE, user));
            }
        }

        return map;
    }
}
